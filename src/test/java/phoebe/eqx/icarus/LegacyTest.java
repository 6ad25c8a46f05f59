/*
 * With legacy mode on, a request that names a state in the legacy list runs that IAFState. A
 * request that names an unlisted state still ends, and neither reaches a scripted state.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import phoebe.eqx.icarus.enums.EApplicationInfo;

public class LegacyTest extends HostHarness {

	@Test
	public void legacyModeRunsTheStateThatTheLegacyListNames() throws Exception {
		input.applicationInfo.put(EApplicationInfo.LEGACY_MODE_ENABLE, "true");
		input.legacyStates.put("Legacy", new LegacyTestState());
		assertTrue(start(CONFIG));
		// Cleared after start so that only calls made by the two requests below are counted.
		LegacyTestState.CALLS.clear();

		assertEquals("END", sendTo("Legacy", command("Start", "cmd-1")).ret);
		// "Missing" is not in the legacy list; it still ends, and no call is recorded for it.
		assertEquals("END", sendTo("Missing", command("Start", "cmd-2")).ret);

		assertEquals(Arrays.asList("doAction"), LegacyTestState.CALLS);
		assertTrue(ScriptedState.EVENTS.isEmpty());
	}
}
