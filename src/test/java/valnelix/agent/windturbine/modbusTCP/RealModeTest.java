package valnelix.agent.windturbine.modbusTCP;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import net.wimpi.modbus.Modbus;

import org.junit.Test;

public class RealModeTest {

	/**
	 * Register 1002 holds 100, so NormedPower is 33.33 and 3000 W at 90 % give 90000 W. Before the turbine
	 * answers, nothing listens on its port, then each connection is dropped: those cycles are skipped.
	 */
	@Test
	public void agentDerivesActivePowerFromTheTurbinesRegisters() throws Exception {
		ByteArrayOutputStream output = TestSupport.captureOutput();
		// The agent starts before anything listens on the Modbus port, so its first cycles find no
		// turbine.
		WindTurbineStart.startAgent(WindTurbineStart.getTechnicalSystem(new WindTurbine_DataModel("127.0.0.1", 3000, 90)), "real");
		Thread.sleep(1000);
		// For one second every connection is accepted and closed at once. Closing this socket ends
		// the accept thread through its IOException.
		try (ServerSocket dropping = new ServerSocket(Modbus.DEFAULT_PORT, 50, InetAddress.getByName("127.0.0.1"))) {
			new Thread(() -> {
				try {
					while (true) {
						dropping.accept().close();
					}
				} catch (IOException e) {
					// the socket is closed
				}
			}).start();
			Thread.sleep(1000);
		}
		// 100 gives NormedPower 33.33. Then 33.33 × 3000 × 90 / 100 = 90000 W.
		TestSupport.startTurbineStandIn("0", "0", "100");
		String[] lines = TestSupport.awaitLines(output, 2);
		// one of the first two lines is the stand-in's own
		assertEquals(90000, Double.parseDouble(lines[lines[0].startsWith("Turbine stand-in") ? 1 : 0]), 1e-6);
	}
}
