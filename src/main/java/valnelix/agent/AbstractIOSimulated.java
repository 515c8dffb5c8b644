package valnelix.agent;

import agentgui.envModel.graph.networkModel.NetworkModel;
import agentgui.simulationService.transaction.EnvironmentNotification;

import energy.FixedVariableList;

import jade.core.behaviours.CyclicBehaviour;

/**
 * The cyclic behaviour of an energy agent in a simulation. It takes the objects that the simulation puts
 * into the agent's object-to-agent queue: the network model first, then the environment notifications.
 */
public abstract class AbstractIOSimulated extends CyclicBehaviour {

	private static final long serialVersionUID = -4386264929853718345L;

	public AbstractIOSimulated(AbstractEnergyAgent agent) {
		super(agent);
	}

	@Override
	public void action() {
		// This is null when the queue is empty, and null falls through to block().
		Object simulationObject = myAgent.getO2AObject();
		if (simulationObject instanceof NetworkModel) {
			this.prepareForSimulation((NetworkModel) simulationObject);
		} else if (simulationObject instanceof EnvironmentNotification) {
			this.onEnvironmentNotification((EnvironmentNotification) simulationObject);
		} else {
			// Waits until the agent is woken again. An object of any other type has already been
			// taken off the queue, so it is dropped.
			block();
		}
	}

	/**
	 * Commits the notification's measurements to the agent's internal data model, if they are to be
	 * committed manually.
	 * @param notification the notification of the environment
	 * @return the notification
	 */
	protected EnvironmentNotification onEnvironmentNotification(EnvironmentNotification notification) {
		// When this is false, nothing is committed and no observer hears of the notification. The
		// payload must be a FixedVariableList, or the cast throws.
		if (this.commitMeasurementsToAgentsManually()) {
			((AbstractEnergyAgent) myAgent).getInternalDataModel().setMeasurementsFromSystem((FixedVariableList) notification.getNotification());
		}
		// action() does not use this return value.
		return notification;
	}

	/**
	 * Tells whether the measurements of a notification are committed to the internal data model.
	 */
	protected abstract boolean commitMeasurementsToAgentsManually();

	/**
	 * Prepares the agent with the simulation's network model before the simulation starts.
	 */
	protected abstract void prepareForSimulation(NetworkModel networkModel);
}
