// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

import java.io.Serializable;

/**
 * A duration.
 */
public class Duration implements Serializable {

	private static final long serialVersionUID = 1L;
}
