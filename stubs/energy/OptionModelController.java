// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy;

import java.io.Serializable;
import java.util.List;

import energy.calculations.AbstractOptionModelCalculation;
import energy.optionModel.FixedVariable;
import energy.optionModel.SystemVariableDefinition;
import energy.optionModel.SystemVariableDefinitionStaticModel;
import energy.optionModel.TechnicalSystem;

/**
 * Controls a technical system: finds its variables and creates its calculation.
 */
public class OptionModelController {

	private TechnicalSystem technicalSystem;
	private AbstractOptionModelCalculation optionModelCalculation;

	public TechnicalSystem getTechnicalSystem() {
		return this.technicalSystem;
	}

	public void setTechnicalSystem(TechnicalSystem technicalSystem) {
		this.technicalSystem = technicalSystem;
	}

	/**
	 * Returns the definition with the given ID, or null.
	 */
	public SystemVariableDefinition getSystemVariableDefinition(List<SystemVariableDefinition> systemVariables, String variableID) {
		for (SystemVariableDefinition sysVarDef : systemVariables) {
			if (sysVarDef.getVariableID().equals(variableID)) {
				return sysVarDef;
			}
		}
		return null;
	}

	/**
	 * Returns the static data model that the definition holds.
	 */
	public Serializable getStaticModelInstance(SystemVariableDefinitionStaticModel sysVarDefStaticModel) {
		return sysVarDefStaticModel.getStaticModel();
	}

	/**
	 * Returns the variable state with the given ID, or null.
	 */
	public FixedVariable getVariableState(List<FixedVariable> ioList, String variableID) {
		for (FixedVariable fixedVariable : ioList) {
			if (fixedVariable.getVariableID().equals(variableID)) {
				return fixedVariable;
			}
		}
		return null;
	}

	/**
	 * Creates the calculation once, from the technical system's calculation class, with this controller.
	 */
	public AbstractOptionModelCalculation getOptionModelCalculation() {
		if (this.optionModelCalculation==null) {
			try {
				this.optionModelCalculation = (AbstractOptionModelCalculation) Class.forName(this.technicalSystem.getCalculationClass()).getConstructor(OptionModelController.class).newInstance(this);
			} catch (ReflectiveOperationException e) {
				e.printStackTrace();
			}
		}
		return this.optionModelCalculation;
	}
}
