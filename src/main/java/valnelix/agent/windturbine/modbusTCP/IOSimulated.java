/*
 * Simulated IO of the wind turbine agent, created anew by each call to the agent's getIOSimulated.
 * Environment notifications go unchanged to the base class, commitMeasurementsToAgentsManually
 * answers true, and prepareForSimulation leaves the network model untouched.
 */
package valnelix.agent.windturbine.modbusTCP;

import agentgui.envModel.graph.networkModel.NetworkModel;
import agentgui.simulationService.transaction.EnvironmentNotification;

import valnelix.agent.AbstractIOSimulated;

public class IOSimulated extends AbstractIOSimulated {
	
	private static final long serialVersionUID = 3659353219575016108L;
    
    public IOSimulated(WindTurbineAgent agent) {
        super(agent);
    }

    
	/**
	 * Returns the base class's result as is, so all handling of the committed values stays there.
	 */
	@Override
	protected EnvironmentNotification onEnvironmentNotification(EnvironmentNotification notification) {
		
		// --- The environment commited new values -----------------------
		return super.onEnvironmentNotification(notification);
		// ---------------------------------------------------------------
	}
    
    @Override
    protected boolean commitMeasurementsToAgentsManually() {
    	return true;
    }
	
	@Override
	protected void prepareForSimulation(NetworkModel networkModel) {
		
	}

}
