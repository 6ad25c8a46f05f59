package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ec02.data.enums.EEquinoxRawData.CTypeHTTP;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class InstanceTest extends HostHarness {

	@Test
	public void userAndMessageInstancesComeBackOnTheNextRequest() throws Exception {
		Object[] restored = new Object[2];
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> {
			instance.setUserInstance(new ArrayList<String>(Arrays.asList("user")), ArrayList.class);
			message.getMessageInstance().setUserMessageInstance(new ArrayList<String>(Arrays.asList("message")),
					ArrayList.class);
			transmitter.sendHTTPRequestMessage("Next", 30, "Ask", () -> "<Ask/>", CTypeHTTP.TEXT, "ask", "backend", null);
		});
		ScriptedState.SCRIPTS.put("NextState:NORMAL", (instance, message, transmitter, assistance) -> {
			restored[0] = instance.getUserInstance();
			restored[1] = message.getMessageInstance().getUserMessageInstance();
		});
		assertTrue(start(CONFIG));
		send(command("Start", "cmd-1"));

		send(reply("ask", "0"));

		assertEquals(Arrays.asList("FirstState:NORMAL", "NextState:NORMAL"), ScriptedState.EVENTS);
		assertEquals(Arrays.asList("user"), restored[0]);
		assertEquals(Arrays.asList("message"), restored[1]);
		assertEquals("cmd-1", ScriptedState.MESSAGES.get(1).getMessageInstance().getInitialInvoke());
	}
}
