/*
 * Checks setTimer and deleteDataTimer. A timer on its own keeps the session at NORMAL with nothing
 * sent out. When it expires, it reaches the named state as a TIMEOUT that carries the timer's
 * invoke and the original message instance. Deleting it lets the session end.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class TimerTest extends HostHarness {

	@Test
	public void timerKeepsTheSessionOpenAndItsExpiryReachesItsState() throws Exception {
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> instance
				.setTimer("Next", "timer-1", 0, message.getMessageInstance()));
		assertTrue(start(CONFIG));
		Response first = send(command("Start", "cmd-1"));
		assertEquals("NORMAL", first.ret);
		assertTrue(first.messages.isEmpty());
		Thread.sleep(20);

		// A request with no raw data, only the session, is enough to have the expired timer
		// delivered.
		Response later = send();

		assertEquals(Arrays.asList("FirstState:NORMAL", "NextState:TIMEOUT"), ScriptedState.EVENTS);
		assertEquals("timer-1", ScriptedState.MESSAGES.get(1).getInvoke());
		assertEquals("cmd-1", ScriptedState.MESSAGES.get(1).getMessageInstance().getInitialInvoke());
		assertEquals("END", later.ret);
	}

	@Test
	public void deleteDataTimerCancelsIt() throws Exception {
		// Routes Stop to NextState so that its script can delete the timer in the same session.
		input.commands.put("Stop", "Next");
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> instance
				.setTimer("Next", "timer-2", 60, message.getMessageInstance()));
		ScriptedState.SCRIPTS.put("NextState:NORMAL",
				(instance, message, transmitter, assistance) -> instance.deleteDataTimer("timer-2"));
		assertTrue(start(CONFIG));
		assertEquals("NORMAL", send(command("Start", "cmd-1")).ret);

		// With the only timer deleted, the session is expected to end.
		assertEquals("END", send(command("Stop", "cmd-2")).ret);
	}
}
