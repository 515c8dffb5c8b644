package valnelix.agent.windturbine.modbusTCP;

import valnelix.agent.AbstractEnergyAgent;
import valnelix.agent.AbstractIOReal;
import valnelix.agent.AbstractIOSimulated;

/**
 * The Class WindTurbineAgent represents a wind turbine component. 
 * The wind turbine is able to obtain real sensor data via a jamod Modbus TCP connection.
 */
public class WindTurbineAgent extends AbstractEnergyAgent {

	private static final long serialVersionUID = -2493803948645554649L;
	
	private InternalDataModel internalDataModel;

	@Override
	public InternalDataModel getInternalDataModel() {
		// Built once per agent. The agent registers as observer so it is told of changes to the
		// data model.
		if (internalDataModel==null) {
			internalDataModel = new InternalDataModel(this);
			internalDataModel.getOptionModelController();
			internalDataModel.addObserver(this);
		}
		return internalDataModel;
	}

	/**
	 * Each call creates a new IO instance; neither getter caches its result.
	 */
	@Override
	public AbstractIOSimulated getIOSimulated() {
		return new IOSimulated(this);
	}
	
	public AbstractIOReal getIOReal() {
		return new IOReal(this);
	}
	
}
