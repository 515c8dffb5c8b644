// Stand-in for the outside agent-environment framework (not served by any registry): only what this project calls.
package agentgui.envModel.graph.networkModel;

import java.io.Serializable;

/**
 * The network model of a simulation, handed to the agents before it starts.
 */
public class NetworkModel implements Serializable {

	private static final long serialVersionUID = 1L;
}
