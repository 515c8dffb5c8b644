// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.domain;

import java.io.Serializable;

/**
 * The domain model of an electrical interface: which kind of power flows through it.
 */
public class DefaultDomainModelElectricity implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum PowerType {
		ActivePower, ReactivePower, ApparentPower
	}

	private PowerType powerType;

	public DefaultDomainModelElectricity(PowerType powerType) {
		this.powerType = powerType;
	}

	public PowerType getPowerType() {
		return this.powerType;
	}
}
