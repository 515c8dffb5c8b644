// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

/**
 * The SI prefixes of an energy unit.
 */
public enum EnergyUnitFactorPrefixSI {
	NONE_0
}
