package valnelix.agent.windturbine.modbusTCP;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class RealModeTest {

	/**
	 * Register 1002 holds 100, so NormedPower is 33.33 and 3000 W at 90 % give 90000 W.
	 */
	@Test
	public void agentDerivesActivePowerFromTheTurbinesRegisters() throws Exception {
		TestSupport.startTurbineStandIn("0", "0", "100");
		ByteArrayOutputStream output = TestSupport.captureOutput();
		WindTurbineStart.startAgent(WindTurbineStart.getTechnicalSystem(new WindTurbine_DataModel("127.0.0.1", 3000, 90)), "real");
		assertEquals(90000, Double.parseDouble(TestSupport.awaitLines(output, 1)[0]), 1e-6);
	}
}
