// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel.gui.sysVariables;

import java.awt.Frame;
import java.io.Serializable;

import energy.OptionModelController;

/**
 * A static data model of a technical system, with a dialog to edit it.
 */
public abstract class AbstractStaticModel {

	protected OptionModelController optionModelController;

	public AbstractStaticModel(OptionModelController optionModelController) {
		this.optionModelController = optionModelController;
	}

	public abstract AbstractStaticModelDialog getNewModelDialog(Frame owner);

	public abstract Serializable getStaticDataModel();

	public abstract void setStaticDataModel(Serializable staticModel);
}
