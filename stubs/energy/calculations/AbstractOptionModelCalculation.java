// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.calculations;

import java.util.List;

import energy.OptionModelController;
import energy.optionModel.AbstractInterfaceFlow;
import energy.optionModel.Duration;
import energy.optionModel.EnergyFlowInWatt;
import energy.optionModel.FixedVariable;
import energy.optionModel.TechnicalInterface;
import energy.optionModel.TechnicalSystemStateEvaluation;

/**
 * The calculation of a technical system's flows for a system state.
 */
public abstract class AbstractOptionModelCalculation {

	public enum DurationType {
	}

	protected OptionModelController optionModelController;

	public AbstractOptionModelCalculation(OptionModelController optionModelController) {
		this.optionModelController = optionModelController;
	}

	/**
	 * Returns the variable state with the given ID from the IO list, or null.
	 */
	public FixedVariable getVariable(List<FixedVariable> ioList, String variableID) {
		return this.optionModelController.getVariableState(ioList, variableID);
	}

	public abstract AbstractInterfaceFlow getEnergyOrGoodFlow(TechnicalSystemStateEvaluation tsse, TechnicalInterface ti, boolean isManualConfiguration);

	public abstract EnergyFlowInWatt getEnergyFlowForLosses(TechnicalSystemStateEvaluation tsse);

	public abstract Duration getDuration(DurationType durationType, TechnicalSystemStateEvaluation tsse);
}
