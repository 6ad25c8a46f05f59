/*
 * Covers requests whose deadline has passed. A reply that arrives after a zero timeout reaches the
 * next state as TIMEOUT. A request that gets no reply is delivered as a TIMEOUT event when a later
 * request for the session arrives, after that request's own reply is handled.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ec02.data.enums.EEquinoxRawData.CTypeHTTP;

import java.util.Arrays;

import org.junit.Test;

public class TimeoutTest extends HostHarness {

	@Test
	public void replyAfterItsDeadlineArrivesAsTimeout() throws Exception {
		firstAsks(0);
		assertTrue(start(CONFIG));
		send(command("Start", "cmd-1"));
		// Waits so that the zero deadline is surely past when the reply is sent.
		Thread.sleep(20);

		send(reply("ask", "0"));

		assertEquals(Arrays.asList("FirstState:NORMAL", "NextState:TIMEOUT"), ScriptedState.EVENTS);
	}

	@Test
	public void missedReplyMakesTimeoutEventOnLaterRequest() throws Exception {
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> {
			transmitter.sendHTTPRequestMessage("Next", 0, "Ask", () -> "<Ask/>", CTypeHTTP.TEXT, "late", "backend", null);
			transmitter.sendHTTPRequestMessage("Next", 30, "Ask", () -> "<Ask/>", CTypeHTTP.TEXT, "ask", "backend", null);
		});
		assertTrue(start(CONFIG));
		// The session timeout reported is the 0 of the "late" request, not the 30 of "ask".
		assertEquals("0", send(command("Start", "cmd-1")).timeout);
		Thread.sleep(20);

		Response response = send(reply("ask", "0"));

		// The answered reply is handled first, then the missed "late" request as a timeout. That
		// TIMEOUT message is index 2 and carries the late request's invoke and command.
		assertEquals(Arrays.asList("FirstState:NORMAL", "NextState:NORMAL", "NextState:TIMEOUT"), ScriptedState.EVENTS);
		assertEquals("late", ScriptedState.MESSAGES.get(2).getInvoke());
		assertEquals("Ask", ScriptedState.MESSAGES.get(2).getCommand());
		assertEquals("END", response.ret);
	}
}
