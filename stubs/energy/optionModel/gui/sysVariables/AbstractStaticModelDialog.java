// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel.gui.sysVariables;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The modal dialog that edits a static data model.
 */
public abstract class AbstractStaticModelDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public AbstractStaticModelDialog(Frame owner) {
		super(owner, true);
	}
}
