/*
 * Asks WindProductionCalculation for flows at NormedPower 0.5 through interfaces other than active
 * power: reactive power must give 0 W, and apparent power and heat must give no flow.
 */
package valnelix.agent.windturbine.modbusTCP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import energy.FixedVariableList;
import energy.OptionModelController;
import energy.domain.DefaultDomainModelElectricity;
import energy.domain.DefaultDomainModelElectricity.PowerType;
import energy.optionModel.EnergyCarrier;
import energy.optionModel.EnergyFlowInWatt;
import energy.optionModel.EnergyInterface;
import energy.optionModel.FixedDouble;
import energy.optionModel.TechnicalSystemStateEvaluation;

import org.junit.Test;

public class WindProductionCalculationTest {

	@Test
	public void reactivePowerIsZeroApparentPowerAndOtherCarriersHaveNoFlow() {
		OptionModelController omc = new OptionModelController();
		// The calculation class named by this technical system is WindProductionCalculation, so
		// omc creates one by reflection and the cast below holds.
		omc.setTechnicalSystem(WindTurbineStart.getTechnicalSystem(new WindTurbine_DataModel("127.0.0.1", 3000, 90)));
		FixedDouble normedPower = new FixedDouble();
		normedPower.setVariableID("NormedPower");
		normedPower.setValue(0.5);
		FixedVariableList ioList = new FixedVariableList();
		ioList.add(normedPower);
		// The state holds NormedPower alone, as the agent's measurements do in simulation mode.
		TechnicalSystemStateEvaluation tsse = new TechnicalSystemStateEvaluation(ioList, 0);

		WindProductionCalculation calculation = (WindProductionCalculation) omc.getOptionModelCalculation();
		// These interfaces are made here rather than taken from the technical system, and the
		// apparent one is not in it at all.
		EnergyInterface reactive = new EnergyInterface(EnergyCarrier.ELECTRICITY, new DefaultDomainModelElectricity(PowerType.ReactivePower));
		EnergyInterface apparent = new EnergyInterface(EnergyCarrier.ELECTRICITY, new DefaultDomainModelElectricity(PowerType.ApparentPower));
		assertEquals(0, ((EnergyFlowInWatt) calculation.getEnergyOrGoodFlow(tsse, reactive, false)).getValue(), 0);
		assertNull(calculation.getEnergyOrGoodFlow(tsse, apparent, false));
		assertNull(calculation.getEnergyOrGoodFlow(tsse, new EnergyInterface(EnergyCarrier.HEAT, null), false));
	}
}
