package valnelix.agent;

import java.io.Serializable;
import java.util.Observable;

import energy.FixedVariableList;
import energy.OptionModelController;
import energy.optionModel.TechnicalSystem;

/**
 * The internal data model of an energy agent. Its observers are told of each new list of measurements.
 */
public abstract class AbstractInternalDataModel extends Observable implements Serializable {

	private static final long serialVersionUID = -3155367421254381386L;

	private AbstractEnergyAgent energyAgent;
	private OptionModelController optionModelController;

	public AbstractInternalDataModel(AbstractEnergyAgent energyAgent) {
		this.energyAgent = energyAgent;
	}

	/**
	 * Created once, with the technical system that the agent was started with (its first argument).
	 */
	public OptionModelController getOptionModelController() {
		// Created lazily on first use. Argument 0 must be a TechnicalSystem, or the cast throws.
		if (this.optionModelController==null) {
			this.optionModelController = new OptionModelController();
			this.optionModelController.setTechnicalSystem((TechnicalSystem) this.energyAgent.getArguments()[0]);
		}
		return this.optionModelController;
	}

	/**
	 * Tells the observers of the new measurements.
	 * @param newMeasurements the new measurements
	 */
	public void setMeasurementsFromSystem(FixedVariableList newMeasurements) {
		// Without setChanged, notifyObservers does nothing. The observers run synchronously on the
		// caller's thread, and the changed flag is cleared afterwards.
		this.setChanged();
		this.notifyObservers(newMeasurements);
	}
}
