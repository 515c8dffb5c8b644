/*
 * Starts turbine.ModbusSlave on the default Modbus port and captures standard output, so the tests
 * can wait for printed lines.
 */
package valnelix.agent.windturbine.modbusTCP;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;

import net.wimpi.modbus.Modbus;

import turbine.ModbusSlave;

/**
 * Starts the turbine stand-in in this JVM, and reads what the agent prints.
 */
class TestSupport {

	static void startTurbineStandIn(String... inputRegisters) throws Exception {
		Thread slave = new Thread(() -> {
			try {
				ModbusSlave.main(inputRegisters);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// A daemon thread does not keep the JVM alive.
		slave.setDaemon(true);
		slave.start();
		// The port is tried up to 100 times, 100 ms apart, and the first connection that succeeds
		// means the slave listens.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", Modbus.DEFAULT_PORT)) {
				return;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		fail("the turbine stand-in does not listen");
	}

	static ByteArrayOutputStream captureOutput() {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Replaces System.out for the whole JVM, and autoflush puts each println in the buffer at
		// once.
		System.setOut(new PrintStream(output, true));
		return output;
	}

	/**
	 * Waits up to 20 s for the first lines printed.
	 */
	static String[] awaitLines(ByteArrayOutputStream output, int count) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			String printed = output.toString();
			String[] lines = printed.split("\n");
			// Requiring a trailing newline keeps a half-printed last line out.
			if (lines.length>=count && printed.endsWith("\n")) {
				return lines;
			}
			Thread.sleep(100);
		}
		fail("printed: " + output);
		return null;
	}
}
