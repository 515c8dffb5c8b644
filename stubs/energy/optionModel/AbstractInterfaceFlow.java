// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

import java.io.Serializable;

/**
 * The flow through an interface.
 */
public abstract class AbstractInterfaceFlow implements Serializable {

	private static final long serialVersionUID = 1L;
}
