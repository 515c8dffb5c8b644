// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

import java.io.Serializable;

/**
 * The state of one variable, known by its ID.
 */
public abstract class FixedVariable implements Serializable {

	private static final long serialVersionUID = 1L;

	private String variableID;

	public String getVariableID() {
		return this.variableID;
	}

	public void setVariableID(String variableID) {
		this.variableID = variableID;
	}
}
