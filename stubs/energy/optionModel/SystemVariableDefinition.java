// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

import java.io.Serializable;

/**
 * The definition of a system variable of a technical system, known by its ID.
 */
public class SystemVariableDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	private String variableID;

	public SystemVariableDefinition(String variableID) {
		this.variableID = variableID;
	}

	public String getVariableID() {
		return this.variableID;
	}
}
