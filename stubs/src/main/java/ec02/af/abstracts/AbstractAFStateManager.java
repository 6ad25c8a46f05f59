/*
 * Stand-in for the EC02 host, written from the calls that the project makes: hands a request to a state of the old state API.
 */
package ec02.af.abstracts;

import java.util.List;

import ec02.af.interfaces.IAFState;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.InstanceData;

public abstract class AbstractAFStateManager {

	protected IAFState afState;

	/**
	 * The first raw data's ret picks the call: 4 timeout, 5 aged, 9 shutdown, anything else action.
	 */
	public ECDialogue doProcess(AbstractAF af, InstanceData instance, List<EquinoxRawData> rawDataList) {
		String ret = rawDataList.isEmpty() ? "" : rawDataList.get(0).getRet();
		switch (ret) {
		case "4":
			return afState.doTimeout(af, instance, rawDataList);
		case "5":
			return afState.doAged(af, instance, rawDataList);
		case "9":
			return afState.doShutdown(af, instance, rawDataList);
		default:
			return afState.doAction(af, instance, rawDataList);
		}
	}
}
