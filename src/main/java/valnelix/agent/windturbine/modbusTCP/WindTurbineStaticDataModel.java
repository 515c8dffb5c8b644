package valnelix.agent.windturbine.modbusTCP;

import energy.OptionModelController;
import energy.optionModel.gui.sysVariables.AbstractStaticModel;
import energy.optionModel.gui.sysVariables.AbstractStaticModelDialog;

import java.awt.Frame;
import java.io.Serializable;

/**
 * The WindTurbineStaticDataModel class represents the static data model of a wind turbine.
 * It is used to adapt static values for a technical system.
 */
public class WindTurbineStaticDataModel extends AbstractStaticModel {
    
    private WindTurbine_DataModel windTurbineDataModel;
    
    public WindTurbineStaticDataModel(OptionModelController optionModelController) {
        super(optionModelController);
    }
    
    @Override
    public AbstractStaticModelDialog getNewModelDialog(Frame owner) {
    	return new WindTurbineStaticModelDialog(owner, this);
    }

    /**
     * Null until setStaticDataModel has been called.
     */
    @Override
    public Serializable getStaticDataModel() {
        return this.windTurbineDataModel;
    }

    /**
     * The cast throws ClassCastException for any other type. Null is accepted and clears the
     * model.
     */
    @Override
    public void setStaticDataModel(Serializable staticModel) {
        this.windTurbineDataModel = (WindTurbine_DataModel) staticModel;
    }

}
