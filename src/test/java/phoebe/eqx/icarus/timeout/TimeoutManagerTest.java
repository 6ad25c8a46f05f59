/*
 * Tests that TimeoutManager and TimerHandler pick the earliest timeout and report invokes that
 * have fallen due, sleeping briefly so that zero timeouts pass while timeouts of 30 stay pending.
 */
package phoebe.eqx.icarus.timeout;

import static org.junit.Assert.assertEquals;

import ec02.af.data.AFDataFactory;
import ec02.data.interfaces.EquinoxRawData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import phoebe.eqx.icarus.generic.Current;

public class TimeoutManagerTest {

	/**
	 * Builds a Current through one transform call carrying the given invoke and timeout, with the
	 * fixed values "Next" and "Ask".
	 */
	private static Current<String, String, Integer, String> sent(String invoke, int timeout) {
		Current<String, String, Integer, String> current = new Current<String, String, Integer, String>();
		current.transform(invoke, "Next", timeout, "Ask");
		return current;
	}

	@Test
	public void instanceTimeoutIsTheLeastRemainingAndFixedOnFirstSight() {
		TimeoutManager manager = new TimeoutManager();
		Current<String, String, Integer, String> current = sent("slow", 30);
		current.transform("fast", "Next", 5, "Ask");

		// The Current holds "slow" at 30 and "fast" at 5, so 5 is the least. The next call passes
		// a Current whose only timeout is 50 and still expects 5, so the first value must be kept.
		assertEquals(5, manager.getInstanceTimeout(current));
		assertEquals(5, manager.getInstanceTimeout(sent("fast", 50)));
		assertEquals(0, new TimeoutManager().getInstanceTimeout(new Current<String, String, Integer, String>()));
	}

	@Test
	public void dueInvokesBecomeTimeoutsAndRepliesStopBeingTracked() throws Exception {
		TimeoutManager manager = new TimeoutManager();
		Current<String, String, Integer, String> current = sent("due", 0);
		current.transform("pending", "Next", 30, "Ask");
		// Called only for its effect on the manager, ahead of getTimeoutMessage; its result is not
		// checked.
		manager.getInstanceTimeout(current);
		// Lets the zero timeout of "due" pass while "pending" at 30 is not yet due.
		Thread.sleep(20);

		EquinoxRawData reply = AFDataFactory.createEquinoxRawData();
		reply.setInvoke("pending");
		reply.setRet("0");
		List<EquinoxRawData> rawDataList = new ArrayList<EquinoxRawData>();
		rawDataList.add(reply);
		rawDataList = manager.getTimeoutMessage(rawDataList, new ArrayList<TimerBeanBuffer>());

		// The reply for "pending" stays first. "due" is appended with ret "4".
		assertEquals(2, rawDataList.size());
		assertEquals("0", rawDataList.get(0).getRet());
		assertEquals("due", rawDataList.get(1).getInvoke());
		assertEquals("4", rawDataList.get(1).getRet());
		// After the reply and the reported timeout, the manager should track nothing. An empty
		// Current gives 0, and an empty list yields no timeouts.
		assertEquals(0, manager.getInstanceTimeout(new Current<String, String, Integer, String>()));
		assertEquals(0, manager.getTimeoutMessage(new ArrayList<EquinoxRawData>(), new ArrayList<TimerBeanBuffer>()).size());
	}

	@Test
	public void dataTimerReportsOnlyTimersPastTheirDeadline() throws Exception {
		TimerHandler handler = new TimerHandler();
		handler.setTimeoutManager(new TimeoutManager());
		handler.setTimer("Next", "due", 0, null);
		handler.setTimer("Next", "pending", 30, null);
		Thread.sleep(20);

		// Only the zero-timeout timer is due after 20 ms. The second call returns an empty map, so
		// each due timer is expected to be reported once.
		assertEquals(Collections.singleton("due"), handler.getDataTimer().keySet());
		assertEquals(0, handler.getDataTimer().size());
	}
}
