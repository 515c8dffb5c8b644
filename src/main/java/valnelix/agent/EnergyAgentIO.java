package valnelix.agent;

import energy.FixedVariableList;

/**
 * The exchange of an energy agent with its system: the measurements it gets and the set points it gives.
 */
public interface EnergyAgentIO {

	/**
	 * Gets the current measurements of the system.
	 * @return the measurements
	 */
	public FixedVariableList getMeasurementsFromSystem();

	/**
	 * Sets new measurements of the system.
	 * @param newMeasurements the new measurements
	 */
	public void setMeasurementsFromSystem(FixedVariableList newMeasurements);

	/**
	 * Sets the set points for the system.
	 * @param newSetPoints the new set points
	 */
	public void setSetPointsToSystem(FixedVariableList newSetPoints);

	/**
	 * Gets the set points for the system.
	 * @return the set points
	 */
	public FixedVariableList getSetPointsToSystem();
}
