package valnelix.agent.windturbine.modbusTCP;

import energy.FixedVariableList;
import energy.OptionModelController;
import energy.optionModel.FixedDouble;
import energy.optionModel.SystemVariableDefinitionStaticModel;

import valnelix.agent.AbstractEnergyAgent;
import valnelix.agent.AbstractIOReal;
import valnelix.agent.EnergyAgentIO;

import net.wimpi.modbus.ModbusException;
import net.wimpi.modbus.ModbusIOException;
import net.wimpi.modbus.ModbusSlaveException;
import net.wimpi.modbus.msg.ReadInputRegistersResponse;
import net.wimpi.modbus.procimg.InputRegister;

/**
 * The IOReal class is responsible for accessing the wind turbine's real hardware components.
 */
public class IOReal extends AbstractIOReal  implements EnergyAgentIO {

	private static final long serialVersionUID = -8020613469563083340L;
	
	private boolean debug = false;
    private WindTurbineAgent windTurbineAgent;
    private long cycleTime = 100;
    private FixedVariableList varList;
    private WindTurbine_DataModel windTurbineDataModel;
	private String stringIP;

    public IOReal(WindTurbineAgent agent) {
        super(agent);
        windTurbineAgent = agent;
    }

	/**
	 * Gets the current measurement.
	 * @return the current measurement
	 */
	private FixedVariableList getCurrentMeasurement(){		
		
		// Every reading builds a new ModbusMaster, which opens its own TCP connection in its
		// constructor. That connection is closed again once the registers have been read.
		ModbusMaster modbusMasterReading = new ModbusMaster(this.getStringIP());
		if (modbusMasterReading.getConnection()==null) {
			// the failed connect is printed by the master: no measurements in this cycle
			return null;
		}

		// read the input registers
		modbusMasterReading.setTransaction(modbusMasterReading.readRegister());
		try {
			modbusMasterReading.getTransaction().execute();
		} catch (ModbusIOException e) {
			e.printStackTrace();
		} catch (ModbusSlaveException e) {
			e.printStackTrace();
		} catch (ModbusException e) {
			e.printStackTrace();
		}
			// Failures from execute are only printed. Without an answer to the read, the connection
			// is closed and no measurements are handed on in this cycle.
			if (!(modbusMasterReading.getTransaction().getResponse() instanceof ReadInputRegistersResponse)) {
				modbusMasterReading.getConnection().close();
				return null;
			}
			ReadInputRegistersResponse res = (ReadInputRegistersResponse)  modbusMasterReading.getTransaction().getResponse();
			InputRegister[] readRegister = res.getRegisters();
			
			if(debug) {
				
				// runs through the read data
				for (int i = 0; i < readRegister.length; i++) {
					System.out.println(readRegister[i].getValue());
				}
				System.out.println();
			}										
			
			// close the connection
			modbusMasterReading.getConnection().close();
		// gets the measured data
					
		double dNormedPower = readRegister[2].getValue()/3.0;
		
		// create new list with the measurements
    	FixedVariableList newMeasurements = new FixedVariableList();

		// NormedPower is the third register (index 2) divided by 3. A raw value of 100 gives 33.33.
		FixedDouble normedPowerValue = new FixedDouble();
    	// This ID must match the name WindProductionCalculation looks up in the IO list.
    	normedPowerValue.setVariableID("NormedPower");
		
    	normedPowerValue.setValue(dNormedPower);
      
		newMeasurements.add(normedPowerValue);
		return newMeasurements;
		
	}
    

	/**
	 * Each cycle reads the hardware, hands the list to the agent's internal data model, then
	 * blocks for cycleTime (100 ms). A cycle whose reading failed hands on nothing.
	 */
	@Override
	public void action() {				
		FixedVariableList measurements = getCurrentMeasurement();
		if (measurements!=null) {
			setMeasurementsFromSystem(measurements);
		}
		block(this.cycleTime);
	}

	@Override
	public FixedVariableList getMeasurementsFromSystem() {
		// The hardware is read here only on first access. Later calls return the list stored by
		// the most recent action cycle.
		if (this.varList==null) {
			this.varList = this.getCurrentMeasurement();
		}
		return this.varList;
	}

	@Override
	public void setMeasurementsFromSystem(FixedVariableList newMeasurements) {
		this.varList = newMeasurements;
    	windTurbineAgent.getInternalDataModel().setMeasurementsFromSystem(newMeasurements);
	}

	@Override
	public void setSetPointsToSystem(FixedVariableList newOutputMeasurements) {
	}

	/**
	 * No set points are kept, so callers always get null.
	 */
	@Override
	public FixedVariableList getSetPointsToSystem() {
		return null;
	}
	
	/**
	 * The IP is taken from the static data model on first use and cached for the life of this
	 * object.
	 */
	private String getStringIP() {
		if (this.stringIP==null) {
			this.stringIP = this.getWindTurbineDataModel().getStringIP();
		}
		return this.stringIP;
	}
    
    /**
     * Resolved once from the "StaticParameters" system variable. myAgent must be an
     * AbstractEnergyAgent, or the cast throws.
     */
    private WindTurbine_DataModel getWindTurbineDataModel(){
	        
		if(windTurbineDataModel == null) {
	        
	        AbstractEnergyAgent myEnergyAgent = (AbstractEnergyAgent) myAgent;
	        OptionModelController omc = myEnergyAgent.getInternalDataModel().getOptionModelController();
	        SystemVariableDefinitionStaticModel sysVarDefStaticModel = (SystemVariableDefinitionStaticModel) omc.getSystemVariableDefinition(omc.getTechnicalSystem().getSystemVariables(), "StaticParameters");
	        windTurbineDataModel = (WindTurbine_DataModel) omc.getStaticModelInstance(sysVarDefStaticModel);

		}
        return windTurbineDataModel;
        
    }

}
