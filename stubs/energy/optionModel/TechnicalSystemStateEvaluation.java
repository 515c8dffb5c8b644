// Stand-in for the outside energy modelling library (not served by any registry): only what this project calls.
package energy.optionModel;

import java.io.Serializable;
import java.util.List;

/**
 * The state of a technical system at one point in time, with the variable states of its IO list.
 */
public class TechnicalSystemStateEvaluation implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<FixedVariable> ioList;
	private long globalTime;

	public TechnicalSystemStateEvaluation(List<FixedVariable> ioList, long globalTime) {
		this.ioList = ioList;
		this.globalTime = globalTime;
	}

	public List<FixedVariable> getIOlist() {
		return this.ioList;
	}

	public long getGlobalTime() {
		return this.globalTime;
	}
}
