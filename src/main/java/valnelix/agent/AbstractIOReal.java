package valnelix.agent;

import jade.core.behaviours.CyclicBehaviour;

/**
 * The cyclic behaviour of an energy agent that accesses the real system.
 */
public abstract class AbstractIOReal extends CyclicBehaviour {

	private static final long serialVersionUID = 2431245683329640913L;

	/**
	 * The agent becomes myAgent, which subclasses use to reach the agent.
	 */
	public AbstractIOReal(AbstractEnergyAgent agent) {
		super(agent);
	}
}
