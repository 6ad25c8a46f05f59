/*
 * Starts a balance session. It logs the caller's GetBalance request and forwards the request text
 * as it is to the configured back end. The next state is ReplyState and the wait is the warm
 * BackendTimeout. The back-end invoke is the caller's invoke with "backend-" in front.
 */
package phoebe.eqx.example;

import ec02.af.abstracts.AbstractAF;
import ec02.data.enums.EEquinoxRawData.CTypeHTTP;

import phoebe.eqx.icarus.communication.Transmitter;
import phoebe.eqx.icarus.configuration.Config;
import phoebe.eqx.icarus.defaultstate.Unknown;
import phoebe.eqx.icarus.instance.ApplicationInstance;
import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.userbean.IncomingMessage;
import phoebe.eqx.icarus.utility.Assistance;
import phoebe.externalib.cauldron.eqx.log.DetailLog;

/**
 * A new GetBalance asks the back end; its reply goes to ReplyState. Unknown ignores the other
 * events.
 */
public class RequestState extends Unknown {

	public static final String NAME = "RequestState";

	/**
	 * The optional cold setting, else "backend".
	 */
	static String backendService() {
		// Returns null when the cold key is not set.
		String service = Config.getColdConfigAsString(ExampleObserverInput.BACKEND_SERVICE);
		return service == null ? "backend" : service;
	}

	@Override
	public void handleNormalEvent(AbstractAF af, ApplicationInstance applicationInstance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		DetailLog detailLog = applicationInstance.getCommonLog().getDetailLog();
		// The input is logged before the send, so the detail log shows the caller's request ahead
		// of the back-end request.
		detailLog.addInput(message.getInput());
		try {
			// The back end's reply or timeout is handled in ReplyState. The invoke "backend-" plus
			// the caller's invoke, for example "backend-cmd-1", keeps it apart from the caller's
			// own invoke.
			detailLog.addOutput(transmitter.sendHTTPRequestMessage(ReplyState.NAME,
					Config.getWarmConfigAsInt(ExampleObserverInput.BACKEND_TIMEOUT), ExampleObserverInput.COMMAND,
					new TextMessage(message.getRawDataMessage()), CTypeHTTP.TEXT, "backend-" + message.getInvoke(),
					backendService(), null));
		} catch (Exception e) {
			// Only logged; no answer goes to the caller from this state.
			Logger.error("Cannot ask the back end: " + e);
		}
	}
}
