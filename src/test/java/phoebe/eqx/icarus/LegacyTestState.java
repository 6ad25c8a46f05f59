/*
 * Implements the old IAFState interface for LegacyTest. Each of its four callbacks appends its own
 * name to CALLS and returns a dialogue whose ret is END, so any session that reaches it ends at
 * once.
 */
package phoebe.eqx.icarus;

import ec02.af.abstracts.AbstractAF;
import ec02.af.data.AFDataFactory;
import ec02.af.interfaces.IAFState;
import ec02.data.enums.EEquinoxMessage;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxPropertiesAF;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.InstanceData;

import java.util.ArrayList;
import java.util.List;

/**
 * A state of the old API: records each call and ends the session.
 */
public class LegacyTestState implements IAFState {

	/**
	 * Static, and never cleared here; the test clears it before it counts calls.
	 */
	static final List<String> CALLS = new ArrayList<String>();

	public ECDialogue doAction(AbstractAF af, InstanceData instanceData, List<EquinoxRawData> rawDataList) {
		return end("doAction");
	}

	public ECDialogue doTimeout(AbstractAF af, InstanceData instanceData, List<EquinoxRawData> rawDataList) {
		return end("doTimeout");
	}

	public ECDialogue doAged(AbstractAF af, InstanceData instanceData, List<EquinoxRawData> rawDataList) {
		return end("doAged");
	}

	public ECDialogue doShutdown(AbstractAF af, InstanceData instanceData, List<EquinoxRawData> rawDataList) {
		return end("doShutdown");
	}

	private static ECDialogue end(String call) {
		CALLS.add(call);
		// Builds fresh properties on every call; only ret is set, to END.
		EquinoxPropertiesAF properties = AFDataFactory.createEquinoxProperties("TestApp", "0");
		properties.setRet(EEquinoxMessage.Ret.END);
		return AFDataFactory.createECDialogue(properties);
	}
}
