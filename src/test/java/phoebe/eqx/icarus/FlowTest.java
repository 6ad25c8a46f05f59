/*
 * Checks the basic request path through the framework. A command is routed to its state, that
 * state sends a request out, and the reply carries the session to the next state, whose answer
 * ends it. Each test scripts the states, starts the application with CONFIG, then sends raw data
 * to one session in order, so each later request finds what an earlier one left in the session.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ec02.data.enums.EEquinoxRawData.CTypeHTTP;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import phoebe.eqx.icarus.instance.MessageInstance;
import phoebe.eqx.icarus.userbean.IncomingMessage;

public class FlowTest extends HostHarness {

	@Test
	public void newCommandReachesItsStateAndItsRequestGoesOut() throws Exception {
		firstAsks(3);
		assertTrue(start(CONFIG));

		Response response = send(command("Start", "cmd-1"));

		assertEquals(Arrays.asList("FirstState:NORMAL"), ScriptedState.EVENTS);
		assertEquals("NORMAL", response.ret);
		// The session timeout in the response equals the 3 given to firstAsks, which is the
		// timeout of the one outstanding request.
		assertEquals("3", response.timeout);
		Map<String, String> request = response.messages.get(0);
		assertEquals("ask", request.get("invoke"));
		assertEquals("backend", request.get("to"));
		assertEquals("request", request.get("type"));
		assertEquals("<Ask/>", request.get("message"));
	}

	@Test
	public void replyReachesTheNextStateAndItsAnswerEndsTheSession() throws Exception {
		firstAsks(30);
		ScriptedState.SCRIPTS.put("NextState:NORMAL", (instance, message, transmitter, assistance) -> {
			MessageInstance caller = message.getMessageInstance();
			transmitter.sendHTTPResponseMessage("Ask", () -> "<Done/>", CTypeHTTP.TEXT, caller.getInitialInvoke(),
					caller.getInitialOrig(), null);
		});
		assertTrue(start(CONFIG));
		send(command("Start", "cmd-1"));
		// Lets time pass between the request and its reply; the reply's response time is expected
		// to be above zero.
		Thread.sleep(5);

		Response response = send(reply("ask", "0"));

		assertEquals(Arrays.asList("FirstState:NORMAL", "NextState:NORMAL"), ScriptedState.EVENTS);
		// Index 1 is the message NextState received, because each handled event appends exactly
		// one entry to MESSAGES.
		IncomingMessage reply = ScriptedState.MESSAGES.get(1);
		assertTrue(reply.getResponseTime() > 0);
		assertEquals("Ask", reply.getCommand());
		// The session is expected to end once NextState answers, and the answer goes to the first
		// command's invoke and orig, not to the back end.
		assertEquals("END", response.ret);
		Map<String, String> answer = response.messages.get(0);
		assertEquals("cmd-1", answer.get("invoke"));
		assertEquals(CALLER, answer.get("to"));
		assertEquals("response", answer.get("type"));
	}
}
