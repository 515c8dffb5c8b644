// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

import java.io.Serializable;

/**
 * A system variable that holds a static data model, e.g. the static parameters of a technical system.
 */
public class SystemVariableDefinitionStaticModel extends SystemVariableDefinition {

	private static final long serialVersionUID = 1L;

	private Serializable staticModel;

	public SystemVariableDefinitionStaticModel(String variableID, Serializable staticModel) {
		super(variableID);
		this.staticModel = staticModel;
	}

	public Serializable getStaticModel() {
		return this.staticModel;
	}
}
