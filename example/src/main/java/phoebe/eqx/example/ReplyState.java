/*
 * Ends a balance session when the back end replies or times out. Both events go through answer. It
 * logs the incoming event and adds a summary command under the back-end service name. It then
 * sends the HTTP response to the original caller, not to the back end, and closes the summary with
 * a result code. A normal reply wraps the back end's text with result 20000. A timeout sends an
 * error body with result 50000.
 */
package phoebe.eqx.example;

import ec02.af.abstracts.AbstractAF;
import ec02.data.enums.EEquinoxRawData.CTypeHTTP;

import phoebe.eqx.icarus.communication.Transmitter;
import phoebe.eqx.icarus.defaultstate.Unknown;
import phoebe.eqx.icarus.instance.ApplicationInstance;
import phoebe.eqx.icarus.instance.MessageInstance;
import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.userbean.IncomingMessage;
import phoebe.eqx.icarus.utility.Assistance;
import phoebe.externalib.cauldron.eqx.log.SummaryLog;

/**
 * The back end's reply, or its timeout, answers the original caller and ends the session.
 */
public class ReplyState extends Unknown {

	public static final String NAME = "ReplyState";

	@Override
	public void handleNormalEvent(AbstractAF af, ApplicationInstance applicationInstance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		// The back end's raw text is placed inside the wrapper as it is. For example,
		// "<Balance>5</Balance>" becomes
		// "<GetBalanceResponse><Balance>5</Balance></GetBalanceResponse>".
		answer(applicationInstance, message, transmitter, "<GetBalanceResponse>" + message.getRawDataMessage()
				+ "</GetBalanceResponse>", "20000", "Success");
	}

	@Override
	public void handleTimeoutEvent(AbstractAF af, ApplicationInstance applicationInstance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		answer(applicationInstance, message, transmitter,
				"<GetBalanceResponse><Error>back end timeout</Error></GetBalanceResponse>", "50000", "Back end timeout");
	}

	private void answer(ApplicationInstance applicationInstance, IncomingMessage message, Transmitter transmitter,
			String answer, String resultCode, String resultDescription) {
		applicationInstance.getCommonLog().getDetailLog().addInput(message.getInput());
		SummaryLog summaryLog = applicationInstance.getCommonLog().getSummaryLog();
		// The entry uses the same service name that RequestState sent to, and records this reply's
		// ret and raw event type as its result detail.
		summaryLog.addSummaryCommand(RequestState.backendService(), message.getCommand(), message.getRet(),
				message.getRawEventType());

		// The reply's message instance keeps the first request's invoke and originator. Addressing
		// the response with them sends it back to the caller.
		MessageInstance caller = message.getMessageInstance();
		try {
			applicationInstance.getCommonLog().getDetailLog().addOutput(transmitter.sendHTTPResponseMessage(
					ExampleObserverInput.COMMAND, new TextMessage(answer), CTypeHTTP.TEXT, caller.getInitialInvoke(),
					caller.getInitialOrig(), null));
		} catch (Exception e) {
			// A failed answer is only logged, and the summary below is still ended.
			Logger.error("Cannot answer the caller: " + e);
		}
		// Must run on both paths. Without it the summary is not marked as ended.
		summaryLog.endSummary(resultCode, resultDescription);
	}
}
