// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

import java.io.Serializable;

/**
 * An interface of a technical system.
 */
public abstract class TechnicalInterface implements Serializable {

	private static final long serialVersionUID = 1L;
}
