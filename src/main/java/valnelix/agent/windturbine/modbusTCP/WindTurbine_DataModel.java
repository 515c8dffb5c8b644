package valnelix.agent.windturbine.modbusTCP;

import java.io.Serializable;

/**
 * The static parameters of a wind turbine: the IP of its Modbus slave, its rated power in W and its
 * efficiency factor in percent.
 */
public class WindTurbine_DataModel implements Serializable {

	private static final long serialVersionUID = 5480139270962914216L;

	/**
	 * These fields are set only by the constructor. To change a value, store a new instance.
	 */
	private String stringIP;
	private double ratedPowerTriPhase;
	private double efficiencyFactor;

	public WindTurbine_DataModel(String stringIP, double ratedPowerTriPhase, double efficiencyFactor) {
		this.stringIP = stringIP;
		this.ratedPowerTriPhase = ratedPowerTriPhase;
		this.efficiencyFactor = efficiencyFactor;
	}

	public String getStringIP() {
		return stringIP;
	}

	public double getRatedPowerTriPhase() {
		return ratedPowerTriPhase;
	}

	public double getEfficiencyFactor() {
		return efficiencyFactor;
	}
}
