/*
 * Exercises ApplicationInstance's retry counters and queues, both keyed by a command invoke and an
 * entry name. The first test checks that their values survive from one request of a session to the
 * next. The second calls them directly on a new instance to pin down the counting and removal
 * rules.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ec02.data.enums.EEquinoxRawData.CTypeHTTP;

import org.junit.Test;

import phoebe.eqx.icarus.instance.ApplicationInstance;

public class RetryQueueTest extends HostHarness {

	@Test
	public void retryCountersAndQueuesAreKeptAcrossRequests() throws Exception {
		// The lambdas can only write into effectively final variables, so the readings are passed
		// out through this array.
		Object[] seen = new Object[5];
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> {
			instance.addRetryCounter("cmd-1", "ask");
			instance.addQueue("cmd-1", "ask");
			instance.addQueue("cmd-1", "ask2");
			transmitter.sendHTTPRequestMessage("Next", 30, "Ask", () -> "<Ask/>", CTypeHTTP.TEXT, "ask", "backend", null);
		});
		ScriptedState.SCRIPTS.put("NextState:NORMAL", (instance, message, transmitter, assistance) -> {
			seen[0] = instance.getRetryCount("cmd-1", "ask");
			instance.addRetryCounter("cmd-1", "ask");
			seen[1] = instance.getRetryCount("cmd-1", "ask");
			seen[2] = instance.stillHasQueue("cmd-1");
			instance.removeQueue("cmd-1", "ask");
			seen[3] = instance.stillHasQueue("cmd-1");
			instance.removeQueue("cmd-1", "ask2");
			seen[4] = instance.stillHasQueue("cmd-1");
		});
		assertTrue(start(CONFIG));
		send(command("Start", "cmd-1"));

		send(reply("ask", "0"));

		// Traced: the first request's add leaves 1, which NextState reads, and its own add makes
		// 2. Two queued names leave one after "ask" is removed (true) and none after "ask2"
		// (false).
		assertArrayEquals(new Object[] { 1, 2, true, true, false }, seen);
	}

	@Test
	public void counterAndQueueRules() {
		ApplicationInstance instance = new ApplicationInstance();
		// Setting 5 and then adding once gives 6.
		instance.setRetryCounter("cmd-1", "ask", 5);
		instance.addRetryCounter("cmd-1", "ask");
		assertEquals(6, instance.getRetryCount("cmd-1", "ask"));
		instance.removeRetryCounter("cmd-1", "ask");
		// After removal the counter reads 0, the same as a counter that was never set.
		assertEquals(0, instance.getRetryCount("cmd-1", "ask"));
		instance.addRetryCounter("cmd-1", "other");
		// Clears every counter, including those under other names.
		instance.clearRetryCounter();
		assertEquals(0, instance.getRetryCount("cmd-1", "other"));

		instance.addQueue("cmd-1", "ask");
		// Adding the same name twice counts twice, so one removal still leaves one queued entry
		// and a second removal empties it.
		instance.addQueue("cmd-1", "ask");
		instance.removeQueue("cmd-1", "ask");
		assertTrue(instance.stillHasQueue("cmd-1"));
		instance.removeQueue("cmd-1", "ask");
		assertFalse(instance.stillHasQueue("cmd-1"));
	}
}
