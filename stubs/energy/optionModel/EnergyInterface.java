// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

/**
 * An interface through which energy of one carrier flows, described by a domain model.
 */
public class EnergyInterface extends TechnicalInterface {

	private static final long serialVersionUID = 1L;

	private EnergyCarrier energyCarrier;
	private Object domainModel;

	public EnergyInterface(EnergyCarrier energyCarrier, Object domainModel) {
		this.energyCarrier = energyCarrier;
		this.domainModel = domainModel;
	}

	public EnergyCarrier getEnergyCarrier() {
		return this.energyCarrier;
	}

	public Object getDomainModel() {
		return this.domainModel;
	}
}
