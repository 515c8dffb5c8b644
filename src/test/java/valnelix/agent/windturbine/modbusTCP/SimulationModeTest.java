/*
 * Runs the agent in simulation mode and feeds it two input lines through
 * WindTurbineStart.simulate.
 */
package valnelix.agent.windturbine.modbusTCP;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import jade.wrapper.AgentController;

import org.junit.Test;

public class SimulationModeTest {

	/**
	 * A line that is not a number is skipped; NormedPower 0.5 at 3000 W and 90 % gives 1350 W.
	 */
	@Test
	public void agentDerivesActivePowerFromTheSimulatedNormedPower() throws Exception {
		// Output is captured before the agent starts, so the agent's first printed line lands in
		// the buffer.
		ByteArrayOutputStream output = TestSupport.captureOutput();
		AgentController agentController = WindTurbineStart.startAgent(WindTurbineStart.getTechnicalSystem(new WindTurbine_DataModel("127.0.0.1", 3000, 90)), "simulation");
		WindTurbineStart.simulate(agentController, new BufferedReader(new StringReader("x\n0.5\n")));
		String[] lines = TestSupport.awaitLines(output, 2);
		// The order is fixed because simulate prints the skip message before it puts the 0.5
		// notification.
		assertEquals("Not a number, skipped: x", lines[0]);
		assertEquals("1350.0", lines[1]);
	}
}
