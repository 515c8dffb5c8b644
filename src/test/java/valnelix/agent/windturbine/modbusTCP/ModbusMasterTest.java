/*
 * Checks that ModbusMaster writes a time stamp and a fan speed into the holding registers of
 * turbine.ModbusSlave, first with a given stamp and then through WindProductionCalculation with
 * the current time.
 */
package valnelix.agent.windturbine.modbusTCP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import energy.OptionModelController;

import net.wimpi.modbus.ModbusCoupler;
import net.wimpi.modbus.procimg.ProcessImage;

import org.junit.Test;

public class ModbusMasterTest {

	/**
	 * The time stamp's high and low 16 bits go to registers 0 and 1, the fan speed to register 2; a stamp
	 * whose lower five decimal digits exceed 65535 still arrives whole.
	 */
	@Test
	public void setPointsAreWrittenToTheTurbinesHoldingRegisters() throws Exception {
		TestSupport.startTurbineStandIn("0", "0", "0");
		ProcessImage turbine = ModbusCoupler.getReference().getProcessImage();
		ModbusMaster modbusMaster = new ModbusMaster("127.0.0.1");
		// 1797170000 = 27422 × 65536 + 41808, and the test expects 12.7 to arrive as 12.
		modbusMaster.writeRegister(12.7, 1797170000L).execute();
		assertEquals(27422, turbine.getRegister(0).getValue());
		assertEquals(41808, turbine.getRegister(1).getValue());
		assertEquals(12, turbine.getRegister(2).getValue());

		OptionModelController omc = new OptionModelController();
		omc.setTechnicalSystem(WindTurbineStart.getTechnicalSystem(new WindTurbine_DataModel("127.0.0.1", 3000, 90)));
		// Seconds taken on both sides of the call bracket the stamp, so the check holds however
		// long the write takes.
		long before = System.currentTimeMillis() / 1000;
		new WindProductionCalculation(omc).writeRegister(modbusMaster, 7).execute();
		long after = System.currentTimeMillis() / 1000;
		// The stamp is rebuilt as high × 65536 + low.
		long written = turbine.getRegister(0).getValue() * 65536L + turbine.getRegister(1).getValue();
		assertTrue(written>=before && written<=after);
		assertEquals(7, turbine.getRegister(2).getValue());
		modbusMaster.getConnection().close();
	}
}
