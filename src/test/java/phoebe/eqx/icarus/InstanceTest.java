/*
 * Checks that objects a state stores on the application instance and on the message instance while
 * handling one request come back in the next state when the reply arrives. It also checks that the
 * reply's message instance still holds the first command's invoke.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ec02.data.enums.EEquinoxRawData.CTypeHTTP;

import java.util.Arrays;

import org.junit.Test;

public class InstanceTest extends HostHarness {

	/**
	 * A nested class, which is looked up by its binary name.
	 */
	public static class Note {
		String text;

		Note(String text) {
			this.text = text;
		}
	}

	@Test
	public void userAndMessageInstancesComeBackOnTheNextRequest() throws Exception {
		// The lambdas can only write into effectively final variables, so the restored texts are
		// passed out through this array.
		Object[] restored = new Object[2];
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> {
			instance.setUserInstance(new Note("user"), Note.class);
			message.getMessageInstance().setUserMessageInstance(new Note("message"), Note.class);
			transmitter.sendHTTPRequestMessage("Next", 30, "Ask", () -> "<Ask/>", CTypeHTTP.TEXT, "ask", "backend", null);
		});
		ScriptedState.SCRIPTS.put("NextState:NORMAL", (instance, message, transmitter, assistance) -> {
			restored[0] = ((Note) instance.getUserInstance()).text;
			restored[1] = ((Note) message.getMessageInstance().getUserMessageInstance()).text;
		});
		assertTrue(start(CONFIG));
		send(command("Start", "cmd-1"));

		send(reply("ask", "0"));

		assertEquals(Arrays.asList("FirstState:NORMAL", "NextState:NORMAL"), ScriptedState.EVENTS);
		assertEquals("user", restored[0]);
		assertEquals("message", restored[1]);
		// MESSAGES index 1 is NextState's message, the reply to "ask".
		assertEquals("cmd-1", ScriptedState.MESSAGES.get(1).getMessageInstance().getInitialInvoke());
	}
}
