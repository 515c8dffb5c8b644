/*
 * Drives the static parameters dialog on the event dispatch thread through a wrong number, Cancel
 * and a valid OK, checking after each step whether the static model still holds the first object.
 */
package valnelix.agent.windturbine.modbusTCP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import energy.OptionModelController;

import java.awt.EventQueue;

import org.junit.Test;

public class WindTurbineStaticModelDialogTest {

	@Test
	public void okStoresTheValuesCancelAndAWrongValueChangeNothing() throws Exception {
		WindTurbineStaticDataModel staticModel = new WindTurbineStaticDataModel(new OptionModelController());
		WindTurbine_DataModel before = new WindTurbine_DataModel("127.0.0.1", 3000, 90);
		staticModel.setStaticDataModel(before);
		// The fields start from the stored model, and String.valueOf turns 3000 into "3000.0".
		WindTurbineStaticModelDialog dialog = (WindTurbineStaticModelDialog) staticModel.getNewModelDialog(null);
		assertEquals("3000.0", dialog.textFieldRatedPower.getText());
		// setVisible(true) on the modal dialog blocks until it is hidden, so it runs later on the
		// event thread while the test polls up to 10 s for the dialog to show.
		EventQueue.invokeLater(() -> dialog.setVisible(true));
		for (int i = 0; i < 100 && !dialog.isShowing(); i++) {
			Thread.sleep(100);
		}

		// a field that is not a number is reported, and the dialog stays open
		EventQueue.invokeAndWait(() -> {
			// invokeAndWait returns only after the click's listener has run, so the assertions
			// below see its effect.
			dialog.textFieldRatedPower.setText("x");
			dialog.buttonOK.doClick();
		});
		assertTrue(dialog.isShowing());
		assertNotEquals(" ", dialog.labelMessage.getText());
		assertSame(before, staticModel.getStaticDataModel());

		EventQueue.invokeAndWait(() -> dialog.buttonCancel.doClick());
		assertFalse(dialog.isShowing());
		assertSame(before, staticModel.getStaticDataModel());

		EventQueue.invokeAndWait(() -> {
			dialog.textFieldIP.setText("localhost");
			dialog.textFieldRatedPower.setText("2000");
			dialog.textFieldEfficiencyFactor.setText("80");
			dialog.buttonOK.doClick();
		});
		WindTurbine_DataModel after = (WindTurbine_DataModel) staticModel.getStaticDataModel();
		assertEquals("localhost", after.getStringIP());
		assertEquals(2000, after.getRatedPowerTriPhase(), 0);
		assertEquals(80, after.getEfficiencyFactor(), 0);
	}
}
