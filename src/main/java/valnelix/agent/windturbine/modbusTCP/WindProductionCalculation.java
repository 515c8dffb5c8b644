package valnelix.agent.windturbine.modbusTCP;

import energy.OptionModelController;
import energy.calculations.AbstractOptionModelCalculation;
import energy.domain.DefaultDomainModelElectricity;
import energy.optionModel.AbstractInterfaceFlow;
import energy.optionModel.Duration;
import energy.optionModel.EnergyCarrier;
import energy.optionModel.EnergyFlowInWatt;
import energy.optionModel.EnergyInterface;
import energy.optionModel.EnergyUnitFactorPrefixSI;
import energy.optionModel.FixedDouble;
import energy.optionModel.SystemVariableDefinitionStaticModel;
import energy.optionModel.TechnicalInterface;
import energy.optionModel.TechnicalSystemStateEvaluation;

import java.util.Date;

import net.wimpi.modbus.io.ModbusTCPTransaction;
import net.wimpi.modbus.msg.WriteMultipleRegistersRequest;
import net.wimpi.modbus.procimg.Register;
import net.wimpi.modbus.procimg.SimpleRegister;

/**
 * Derives the turbine's active power from the measured NormedPower. Reactive power is always 0.
 */
public class WindProductionCalculation extends AbstractOptionModelCalculation {

	private boolean debug = true;
	
    private TechnicalSystemStateEvaluation tsse_old;
    private EnergyFlowInWatt p;
    private EnergyFlowInWatt q;
    private WindTurbine_DataModel windTurbineDataModel;    
    private double ratedPower;
	private String stringIP;
	private double efficiencyFactor;

    public WindProductionCalculation(OptionModelController optionModelController) {
        super(optionModelController);
        
        // The static parameters are read once here; afterwards only the setters change them.
        SystemVariableDefinitionStaticModel sysVarDefStaticModel = (SystemVariableDefinitionStaticModel) this.optionModelController.getSystemVariableDefinition(this.optionModelController.getTechnicalSystem().getSystemVariables(), "StaticParameters");
        windTurbineDataModel = (WindTurbine_DataModel) this.optionModelController.getStaticModelInstance(sysVarDefStaticModel);
        
        ratedPower = windTurbineDataModel.getRatedPowerTriPhase();
        stringIP = windTurbineDataModel.getStringIP();
        efficiencyFactor = windTurbineDataModel.getEfficiencyFactor();
        
    }

    @Override
    public AbstractInterfaceFlow getEnergyOrGoodFlow(TechnicalSystemStateEvaluation tsse, TechnicalInterface ti, boolean isManualConfiguration) {

        // tsse_old is changed only through setTsse_old, so unless that is called, every request
        // recomputes. Otherwise a different evaluation object (compared by reference) or a manual
        // configuration triggers a recalculation.
        if (this.tsse_old==null || this.tsse_old!=tsse || isManualConfiguration==true) {
            this.executeCalculation(tsse);
        }

        // ti must be an EnergyInterface. Non-electric carriers and apparent power yield null.
        EnergyInterface ei = (EnergyInterface) ti;
        if (ei.getEnergyCarrier()==EnergyCarrier.ELECTRICITY) {
            DefaultDomainModelElectricity myDomain = (DefaultDomainModelElectricity) ei.getDomainModel();
            switch (myDomain.getPowerType()) {
            case ActivePower:
                // The same p and q instances are returned on every call and updated in place, so
                // earlier callers see new values.
                return this.getp();
            case ReactivePower:
                return this.getq();
            case ApparentPower:
                return null;
            default:
                return null;
            }
        }
        return null;
    }

    /**
     * The Method executeCalculation() calculates a new power value for the requested time stamp.
     * The power result values are set to the Object p and q;
     */
    private void executeCalculation(TechnicalSystemStateEvaluation tsse) {
    	
            FixedDouble dWindSpeed = (FixedDouble) optionModelController.getVariableState(tsse.getIOlist() , "WindSpeed");

        	long timeStamp = tsse.getGlobalTime()/1000; 

    		// get current measurements
    		FixedDouble dNormedPower = (FixedDouble) this.getVariable(tsse.getIOlist(), "NormedPower");

    		// calculate the active power
    		double dCalculatedWindPowerRealPhase;
       		// rated power × efficiency percent / 100 × NormedPower. For example, 3000 W rated, 90
       		// % and 0.5 give 1350 W.
       		dCalculatedWindPowerRealPhase = ratedPower * (efficiencyFactor/100) * dNormedPower.getValue(); 
    		
    		// debug is true, so every calculation prints the active power to standard output.
    		if(debug) {
    			
    			System.out.println(dCalculatedWindPowerRealPhase);
    		}
    		
    		double dCalculatedWindPowerImagPhase;
    		dCalculatedWindPowerImagPhase = 0;
    		
            this.getp().setValue(dCalculatedWindPowerRealPhase);
            this.getq().setValue(dCalculatedWindPowerImagPhase);
    }
    
	/**
	 * Creates a transaction that writes the current time stamp and fan speed value starting at register 0.
	 * 
	 * @param modbusMaster Instance of a modbus master instance
	 * @param fanSpeed the fan speed to write
	 * @return the transaction instance for the IO exchange with the real actuator
	 */
	// actuation  
	public ModbusTCPTransaction writeRegister(ModbusMaster modbusMaster, double fanSpeed) {
		
		// local variables
		Date now = new Date();
		// Seconds since the epoch, split below into its high and low 16 bits in the same way as
		// ModbusMaster.writeRegister.
		long longTime = now.getTime()/1000;  
		
		
		// the time stamp is split into two register values
		int tTime1 = (int) (longTime >>> 16);
		int tTime2 = (int) (longTime & 0xFFFF);
		
		Register [] register = new Register [3];
		register[0] = new SimpleRegister(tTime1);
		register[1] = new SimpleRegister(tTime2);
		
		register[2] = new SimpleRegister((int) fanSpeed);

		// make the request;
		WriteMultipleRegistersRequest FC16_request = new WriteMultipleRegistersRequest(0, register);
		
		// transaction for this request
        ModbusTCPTransaction transaction =	new ModbusTCPTransaction(modbusMaster.getConnection());
		// Uses modbusMaster's existing connection. The caller has to execute the transaction.
		transaction.setRequest(FC16_request);
		
		return transaction;
	}

    @Override
    public EnergyFlowInWatt getEnergyFlowForLosses(TechnicalSystemStateEvaluation arg0) {
        //Not modeled at this point
        return null;
    }

    @Override
    public Duration getDuration(AbstractOptionModelCalculation.DurationType arg0, TechnicalSystemStateEvaluation arg1) {
        //Not modeled at this point
        return null;
    }
    
    /**
     * Getter of the efficiency factor
     */
	public double getEfficiencyFactor() {
		return efficiencyFactor;
	}
	
    /**
     * Setter of the efficiency factor
     */
	public void setEfficiencyFactor(double efficiencyFactor) {
		this.efficiencyFactor = efficiencyFactor;
	}
    
    public TechnicalSystemStateEvaluation getTsse_old() {
        return tsse_old;
    }

    public void setTsse_old(TechnicalSystemStateEvaluation tsse_old) {
        this.tsse_old = tsse_old;
    }

    public double getRatedPower() {
        return ratedPower;
    }

    public void setRatedPower(double ratedPower) {
        this.ratedPower = ratedPower;
    }

    /**
     * Return the real power variable for the interface connection.
     * @return the real power flow
     */   
    public EnergyFlowInWatt getp() {
        // Created lazily with no SI prefix, so values are in plain watts.
        if (p==null) {
            p = new EnergyFlowInWatt();
            p.setSIPrefix(EnergyUnitFactorPrefixSI.NONE_0);  //--- This is the main unit --------
        }
        return p;
    }
    
    /**
     * Return the imaginary power variable for the interface connection.
     * @return the imaginary power flow
     */
    public EnergyFlowInWatt getq() {
        if (q==null) {
            q = new EnergyFlowInWatt();
            q.setSIPrefix(EnergyUnitFactorPrefixSI.NONE_0);  //--- This is the main unit --------
        }
        return q;
    }

	public String getStringIP() {
		return stringIP;
	}

	public void setStringIP(String stringIP) {
		this.stringIP = stringIP;
	}
}
