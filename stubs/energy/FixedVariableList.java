// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy;

import java.util.ArrayList;

import energy.optionModel.FixedVariable;

/**
 * A list of variable states, e.g. the measurements of a technical system.
 */
public class FixedVariableList extends ArrayList<FixedVariable> {

	private static final long serialVersionUID = 1L;
}
