// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

/**
 * The state of a variable with a double value.
 */
public class FixedDouble extends FixedVariable {

	private static final long serialVersionUID = 1L;

	private double value;

	public double getValue() {
		return this.value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
