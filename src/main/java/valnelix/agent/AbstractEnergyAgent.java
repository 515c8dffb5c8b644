package valnelix.agent;

import java.util.Observable;
import java.util.Observer;

import energy.FixedVariableList;
import energy.OptionModelController;
import energy.calculations.AbstractOptionModelCalculation;
import energy.optionModel.TechnicalInterface;
import energy.optionModel.TechnicalSystemStateEvaluation;

import jade.core.Agent;

/**
 * An energy agent, started with the arguments {technical system, mode}. In the mode "simulation" it
 * takes its measurements from the simulation, otherwise from the real system. It evaluates each new
 * list of measurements with the technical system's calculation.
 */
public abstract class AbstractEnergyAgent extends Agent implements Observer {

	private static final long serialVersionUID = 6213484325178234521L;

	public abstract AbstractInternalDataModel getInternalDataModel();

	public abstract AbstractIOSimulated getIOSimulated();

	public abstract AbstractIOReal getIOReal();

	@Override
	protected void setup() {
		// The returned model is not kept here. The call is made before any behaviour is added, so
		// whatever the subclass does on its first call has already happened.
		this.getInternalDataModel();
		// The arguments must have at least two entries. Index 0 is the technical system and index
		// 1 the mode. Any mode other than exactly "simulation", null included, selects the real
		// system.
		if ("simulation".equals(this.getArguments()[1])) {
			// A queue size of 0 leaves the object-to-agent queue unbounded. AbstractIOSimulated
			// reads its network model and notifications from this queue.
			this.setEnabledO2ACommunication(true, 0);
			this.addBehaviour(this.getIOSimulated());
		} else {
			this.addBehaviour(this.getIOReal());
		}
	}

	/**
	 * Evaluates the new measurements: the calculation is asked for the flow of each interface.
	 */
	@Override
	public void update(Observable observable, Object newMeasurements) {
		OptionModelController omc = this.getInternalDataModel().getOptionModelController();
		// The argument must be a FixedVariableList, or the cast throws. The time stamp is the
		// moment of evaluation, not of measurement.
		TechnicalSystemStateEvaluation tsse = new TechnicalSystemStateEvaluation((FixedVariableList) newMeasurements, System.currentTimeMillis());
		AbstractOptionModelCalculation calculation = omc.getOptionModelCalculation();
		// The flows are asked for in the order of the interfaces. The returned flows are not kept,
		// so the calculation's own effects are all that count.
		for (TechnicalInterface ti : omc.getTechnicalSystem().getInterfaces()) {
			calculation.getEnergyOrGoodFlow(tsse, ti, false);
		}
	}
}
