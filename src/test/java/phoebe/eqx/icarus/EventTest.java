/*
 * Checks where events are routed. Each non-zero ret on the back end's reply reaches the matching
 * handler of NextState. Each ret runs in its own session, and the last recorded event is checked.
 * A command missing from the command list reaches Unknown, and no script runs. A reply whose
 * invoke was forgotten reaches Forget instead of NextState. Both of those cases end the session.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ec02.data.enums.EEquinoxRawData.CTypeHTTP;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class EventTest extends HostHarness {

	@Test
	public void eachRetReachesItsHandler() throws Exception {
		// A LinkedHashMap keeps the rets in this order, so a failure points at the first ret that
		// went wrong.
		Map<String, String> events = new LinkedHashMap<String, String>();
		events.put("1", "ERROR");
		events.put("2", "REJECT");
		events.put("3", "ABORT");
		events.put("4", "TIMEOUT");
		events.put("5", "AGED");
		events.put("9", "SHUTDOWN");
		// FirstState asks with invoke "ask", which the replies below answer.
		firstAsks(30);
		assertTrue(start(CONFIG));
		String firstSession = session;

		for (Map.Entry<String, String> event : events.entrySet()) {
			// Each ret gets a new session, so every reply finds the ask from its own command.
			session = firstSession + "-" + event.getKey();
			send(command("Start", "cmd-1"));
			send(reply("ask", event.getKey()));
			assertEquals("NextState:" + event.getValue(), ScriptedState.EVENTS.get(ScriptedState.EVENTS.size() - 1));
		}
	}

	@Test
	public void unlistedCommandLandsInUnknown() throws Exception {
		assertTrue(start(CONFIG));

		Response response = send(command("Other", "cmd-1"));

		assertTrue(ScriptedState.EVENTS.isEmpty());
		assertTrue(output().contains("Process in state : Unknown with event : NORMAL"));
		assertEquals("END", response.ret);
	}

	@Test
	public void forgottenInvokeLandsInForget() throws Exception {
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> {
			transmitter.sendHTTPRequestMessage("Next", 30, "Ask", () -> "<Ask/>", CTypeHTTP.TEXT, "ask", "backend", null);
			// Forgetting the invoke straight after sending means its reply is routed to Forget.
			assistance.forgetMessage("ask");
		});
		assertTrue(start(CONFIG));
		send(command("Start", "cmd-1"));

		Response response = send(reply("ask", "0"));

		// Only FirstState ran; NextState never saw the reply.
		assertEquals(Arrays.asList("FirstState:NORMAL"), ScriptedState.EVENTS);
		assertTrue(output().contains("Process in state : Forget with event : NORMAL"));
		assertEquals("END", response.ret);
	}
}
