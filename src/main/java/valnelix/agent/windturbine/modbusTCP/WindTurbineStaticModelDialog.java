package valnelix.agent.windturbine.modbusTCP;

import energy.optionModel.gui.sysVariables.AbstractStaticModelDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The modal dialog that edits the static parameters of a wind turbine: IP, rated power and efficiency
 * factor. OK stores them in the static model, Cancel leaves it as it was.
 */
public class WindTurbineStaticModelDialog extends AbstractStaticModelDialog {

	private static final long serialVersionUID = -6925034786405622371L;

	private WindTurbineStaticDataModel staticModel;

	JTextField textFieldIP = new JTextField(15);
	JTextField textFieldRatedPower = new JTextField(15);
	JTextField textFieldEfficiencyFactor = new JTextField(15);
	/**
	 * The text is blank rather than empty so that pack() leaves room for a message.
	 */
	JLabel labelMessage = new JLabel(" ");
	JButton buttonOK = new JButton("OK");
	JButton buttonCancel = new JButton("Cancel");

	public WindTurbineStaticModelDialog(Frame owner, WindTurbineStaticDataModel staticModel) {
		super(owner);
		this.staticModel = staticModel;
		this.setTitle("Wind turbine - static parameters");

		// The fields are filled only when a model has been stored before. Otherwise they start
		// empty.
		WindTurbine_DataModel windTurbineDataModel = (WindTurbine_DataModel) staticModel.getStaticDataModel();
		if (windTurbineDataModel!=null) {
			this.textFieldIP.setText(windTurbineDataModel.getStringIP());
			// A double is shown in Java's form, so 3000 appears as "3000.0".
			this.textFieldRatedPower.setText(String.valueOf(windTurbineDataModel.getRatedPowerTriPhase()));
			this.textFieldEfficiencyFactor.setText(String.valueOf(windTurbineDataModel.getEfficiencyFactor()));
		}

		// Zero rows means as many rows as needed, in two columns. OK and Cancel share the last
		// row.
		JPanel panelFields = new JPanel(new GridLayout(0, 2, 5, 5));
		panelFields.add(new JLabel("IP"));
		panelFields.add(this.textFieldIP);
		panelFields.add(new JLabel("Rated power [W]"));
		panelFields.add(this.textFieldRatedPower);
		panelFields.add(new JLabel("Efficiency factor [%]"));
		panelFields.add(this.textFieldEfficiencyFactor);
		panelFields.add(this.buttonOK);
		panelFields.add(this.buttonCancel);
		// OK hides the dialog only when storeValues succeeds.
		this.buttonOK.addActionListener(e -> this.storeValues());
		// Cancel only hides the dialog. The static model stays as it was, and so does any message
		// shown.
		this.buttonCancel.addActionListener(e -> this.setVisible(false));

		this.getContentPane().add(panelFields, BorderLayout.CENTER);
		this.getContentPane().add(this.labelMessage, BorderLayout.SOUTH);
		this.pack();
		this.setLocationRelativeTo(owner);
	}

	/**
	 * Stores the values of the fields in the static model and closes the dialog. An empty field or one
	 * that is not a number is reported, and the dialog stays open.
	 */
	private void storeValues() {
		String stringIP = this.textFieldIP.getText().trim();
		// An IP made only of blanks counts as empty. Beyond that the text is not checked, so
		// "localhost" is also accepted.
		if (stringIP.isEmpty()) {
			this.labelMessage.setText("The IP is empty.");
			return;
		}
		try {
			// Both numbers are parsed before anything is stored, so a failure leaves the old data
			// model in place. The efficiency factor is in percent, so 90 means 90 %.
			double ratedPower = Double.parseDouble(this.textFieldRatedPower.getText().trim());
			double efficiencyFactor = Double.parseDouble(this.textFieldEfficiencyFactor.getText().trim());
			// A new object replaces the old one rather than changing it.
			this.staticModel.setStaticDataModel(new WindTurbine_DataModel(stringIP, ratedPower, efficiencyFactor));
			this.setVisible(false);
		} catch (NumberFormatException e) {
			this.labelMessage.setText("Rated power and efficiency factor must be numbers.");
		}
	}
}
