package valnelix.agent.windturbine.modbusTCP;

import agentgui.envModel.graph.networkModel.NetworkModel;
import agentgui.simulationService.transaction.EnvironmentNotification;

import energy.FixedVariableList;
import energy.OptionModelController;
import energy.domain.DefaultDomainModelElectricity;
import energy.domain.DefaultDomainModelElectricity.PowerType;
import energy.optionModel.EnergyCarrier;
import energy.optionModel.EnergyInterface;
import energy.optionModel.FixedDouble;
import energy.optionModel.SystemVariableDefinitionStaticModel;
import energy.optionModel.TechnicalSystem;
import energy.optionModel.gui.sysVariables.AbstractStaticModelDialog;

import jade.core.ProfileImpl;
import jade.core.Runtime;
import jade.wrapper.AgentController;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Starts the wind turbine agent in a JADE main container of this JVM:
 * real|simulation [IP ratedPower efficiencyFactor]. Without the three values, the static parameters
 * dialog asks for them. In the mode "simulation" this class plays the simulation's part: each number
 * typed on standard input is handed to the agent as its NormedPower.
 */
public class WindTurbineStart {

	public static void main(String[] args) throws Exception {
		// Without a mode there is nothing to start.
		if (args.length==0) {
			System.out.println("Usage: WindTurbineStart real|simulation [IP ratedPower efficiencyFactor]");
			return;
		}
		WindTurbine_DataModel windTurbineDataModel;
		// The three values are taken only when all of them are given. With fewer, the dialog asks
		// for them. A value that is not a number throws NumberFormatException and ends main.
		if (args.length>=4) {
			windTurbineDataModel = new WindTurbine_DataModel(args[1], Double.parseDouble(args[2]), Double.parseDouble(args[3]));
		} else {
			WindTurbineStaticDataModel staticModel = new WindTurbineStaticDataModel(new OptionModelController());
			AbstractStaticModelDialog dialog = staticModel.getNewModelDialog(null);
			// The dialog is modal, so this returns only once the dialog is hidden by OK or Cancel.
			dialog.setVisible(true);
			dialog.dispose();
			windTurbineDataModel = (WindTurbine_DataModel) staticModel.getStaticDataModel();
			// A fresh static model holds no data model until OK has stored one, so Cancel ends the
			// program here.
			if (windTurbineDataModel==null) {
				System.exit(0);
			}
		}

		// Any first argument other than exactly "simulation" starts the agent in the real mode.
		AgentController agentController = startAgent(getTechnicalSystem(windTurbineDataModel), args[0]);
		if (args[0].equals("simulation")) {
			simulate(agentController, new BufferedReader(new InputStreamReader(System.in)));
			// Ends the JVM, and the agent with it, once standard input ends.
			System.exit(0);
		}
	}

	/**
	 * Builds the wind turbine's technical system: the static parameters, one electrical interface for
	 * active and one for reactive power, and the WindProductionCalculation.
	 */
	static TechnicalSystem getTechnicalSystem(WindTurbine_DataModel windTurbineDataModel) {
		// The calculation is created later from this class name, so the class must keep a
		// constructor that takes an OptionModelController.
		TechnicalSystem technicalSystem = new TechnicalSystem(WindProductionCalculation.class.getName());
		technicalSystem.getSystemVariables().add(new SystemVariableDefinitionStaticModel("StaticParameters", windTurbineDataModel));
		// Active power comes first and reactive power second, which is the order in which the
		// agent asks for their flows.
		technicalSystem.getInterfaces().add(new EnergyInterface(EnergyCarrier.ELECTRICITY, new DefaultDomainModelElectricity(PowerType.ActivePower)));
		technicalSystem.getInterfaces().add(new EnergyInterface(EnergyCarrier.ELECTRICITY, new DefaultDomainModelElectricity(PowerType.ReactivePower)));
		return technicalSystem;
	}

	/**
	 * Starts a JADE main container and in it the WindTurbineAgent with the arguments {technicalSystem, mode}.
	 */
	static AgentController startAgent(TechnicalSystem technicalSystem, String mode) throws Exception {
		WindTurbineAgent agent = new WindTurbineAgent();
		// The order must match setup() and getOptionModelController(): index 0 is the technical
		// system, index 1 the mode.
		agent.setArguments(new Object[] {technicalSystem, mode});
		if (mode.equals("simulation")) {
			// The agent's setup runs in the agent's own thread; objects put before its queue is open are lost.
			agent.setEnabledO2ACommunication(true, 0);
		}
		// Each call creates another main container in this JVM.
		AgentController agentController = Runtime.instance().createMainContainer(new ProfileImpl()).acceptNewAgent("WindTurbine", agent);
		agentController.start();
		return agentController;
	}

	/**
	 * Hands the agent a network model, then for each line of the input a notification with that
	 * NormedPower. A line that is not a number is reported and skipped.
	 */
	static void simulate(AgentController agentController, BufferedReader input) throws Exception {
		// The network model goes first, as AbstractIOSimulated expects. ASYNC returns without
		// waiting for the agent to take the object.
		agentController.putO2AObject(new NetworkModel(), AgentController.ASYNC);
		String line;
		while ((line = input.readLine())!=null) {
			try {
				FixedDouble normedPower = new FixedDouble();
				normedPower.setVariableID("NormedPower");
				// A blank line is not a number either, so it is skipped. Each notification carries
				// only NormedPower.
				normedPower.setValue(Double.parseDouble(line.trim()));
				FixedVariableList measurements = new FixedVariableList();
				measurements.add(normedPower);
				agentController.putO2AObject(new EnvironmentNotification(measurements), AgentController.ASYNC);
			} catch (NumberFormatException e) {
				System.out.println("Not a number, skipped: " + line);
			}
		}
	}
}
