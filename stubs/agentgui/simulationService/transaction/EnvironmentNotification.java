// Stand-in for the outside agent-environment framework (not served by any registry): only what this project calls.
package agentgui.simulationService.transaction;

import java.io.Serializable;

/**
 * Carries one object from the simulation to an agent.
 */
public class EnvironmentNotification implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object notification;

	public EnvironmentNotification(Object notification) {
		this.notification = notification;
	}

	public Object getNotification() {
		return this.notification;
	}
}
