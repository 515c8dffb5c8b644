// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

/**
 * An energy flow in watt, scaled by an SI prefix.
 */
public class EnergyFlowInWatt extends AbstractInterfaceFlow {

	private static final long serialVersionUID = 1L;

	private double value;
	private EnergyUnitFactorPrefixSI siPrefix;

	public double getValue() {
		return this.value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public void setSIPrefix(EnergyUnitFactorPrefixSI siPrefix) {
		this.siPrefix = siPrefix;
	}
}
