/*
 * Stand-in for the EC02 host, written from the calls that the project makes: a state of the old state API.
 */
package ec02.af.interfaces;

import java.util.List;

import ec02.af.abstracts.AbstractAF;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.InstanceData;

public interface IAFState {

	ECDialogue doAction(AbstractAF af, InstanceData instanceData, List<EquinoxRawData> rawDataList);

	ECDialogue doTimeout(AbstractAF af, InstanceData instanceData, List<EquinoxRawData> rawDataList);

	ECDialogue doAged(AbstractAF af, InstanceData instanceData, List<EquinoxRawData> rawDataList);

	ECDialogue doShutdown(AbstractAF af, InstanceData instanceData, List<EquinoxRawData> rawDataList);
}
