// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

/**
 * The carriers of energy.
 */
public enum EnergyCarrier {
	ELECTRICITY, HEAT
}
