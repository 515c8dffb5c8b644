package valnelix.agent.windturbine.modbusTCP;

import valnelix.agent.AbstractEnergyAgent;
import valnelix.agent.AbstractInternalDataModel;

/**
 * The InternalDataModel class is responsible for maintaining the wind turbine's internal data.
 */
public class InternalDataModel extends AbstractInternalDataModel {

	private static final long serialVersionUID = 3913554312467337020L;

    /**
     * Adds no state; all data handling is inherited.
     */
    public InternalDataModel (AbstractEnergyAgent agent) {
        super(agent);
    }
}
