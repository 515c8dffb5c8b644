// Stand-in for the wind turbine (a device): a Modbus TCP slave built on jamod's own slave classes.
package turbine;

import java.net.InetAddress;
import java.util.Arrays;

import net.wimpi.modbus.Modbus;
import net.wimpi.modbus.ModbusCoupler;
import net.wimpi.modbus.net.ModbusTCPListener;
import net.wimpi.modbus.procimg.SimpleInputRegister;
import net.wimpi.modbus.procimg.SimpleProcessImage;
import net.wimpi.modbus.procimg.SimpleRegister;

/**
 * Listens on 127.0.0.1 port 502. The arguments are the raw values of the input registers 1000, 1001 and
 * 1002. The holding registers 0 to 2 take the set points; they are printed whenever a write changes them.
 */
public class ModbusSlave {

	public static void main(String[] args) throws Exception {
		SimpleProcessImage processImage = new SimpleProcessImage();
		for (int i = 0; i < 1003; i++) {
			processImage.addInputRegister(new SimpleInputRegister(i < 1000 ? 0 : Integer.parseInt(args[i - 1000])));
		}
		for (int i = 0; i < 3; i++) {
			processImage.addRegister(new SimpleRegister(0));
		}
		ModbusCoupler.getReference().setProcessImage(processImage);

		ModbusTCPListener listener = new ModbusTCPListener(3, InetAddress.getByName("127.0.0.1"));
		listener.setPort(Modbus.DEFAULT_PORT);
		listener.start();
		System.out.println("Turbine stand-in on 127.0.0.1:502, input registers 1000-1002: " + String.join(", ", args));

		int[] shown = new int[3];
		while (true) {
			Thread.sleep(100);
			int[] registers = new int[3];
			for (int i = 0; i < 3; i++) {
				registers[i] = processImage.getRegister(i).getValue();
			}
			if (!Arrays.equals(registers, shown)) {
				System.out.println("Holding registers 0-2: " + registers[0] + ", " + registers[1] + ", " + registers[2]);
				shown = registers;
			}
		}
	}
}
