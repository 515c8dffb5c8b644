// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A technical system: its system variables, its interfaces and the class that calculates its flows.
 */
public class TechnicalSystem implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SystemVariableDefinition> systemVariables = new ArrayList<>();
	private List<TechnicalInterface> interfaces = new ArrayList<>();
	private String calculationClass;

	public TechnicalSystem(String calculationClass) {
		this.calculationClass = calculationClass;
	}

	public List<SystemVariableDefinition> getSystemVariables() {
		return this.systemVariables;
	}

	public List<TechnicalInterface> getInterfaces() {
		return this.interfaces;
	}

	public String getCalculationClass() {
		return this.calculationClass;
	}
}
