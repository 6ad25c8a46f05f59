/*
 * Tests the static settings loaders in ApplicationInfo and CommonLogInfo, and the reload of the
 * state and command lists. The harness resets every setting before each test, so each starts from
 * known values and changes only what it sets.
 */
package phoebe.eqx.icarus.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import phoebe.eqx.icarus.FirstState;
import phoebe.eqx.icarus.HostHarness;
import phoebe.eqx.icarus.applicationinterface.ApplicationState;
import phoebe.eqx.icarus.enums.EApplicationInfo;
import phoebe.eqx.icarus.log.Logger;

public class SettingsTest extends HostHarness {

	@Test
	public void applicationInfoKeepsWhatIsMissingOrNotANumber() {
		Map<EApplicationInfo, String> info = new HashMap<EApplicationInfo, String>();
		info.put(EApplicationInfo.DEFAULT_TIEMOUT, "10s");
		info.put(EApplicationInfo.BLACKBOX_LOG_ENABLE, "yes");
		info.put(EApplicationInfo.LEGACY_MODE_ENABLE, "TRUE");
		// Set to 4 so that the test can see "10s" leave the value unchanged.
		ApplicationInfo.DEFAULT_TIMEOUT = 4;

		ApplicationInfo.loadApplicationInfo(info);
		// A null map is accepted and changes nothing.
		ApplicationInfo.loadApplicationInfo(null);

		// "10s" is not a number and the name is absent, so both keep their values. "TRUE" turns
		// legacy mode on regardless of case, while "yes" turns the blackbox log off.
		assertEquals(4, ApplicationInfo.DEFAULT_TIMEOUT);
		assertEquals("Application", ApplicationInfo.APPLICATION_NAME);
		assertTrue(ApplicationInfo.LEGACY_MODE_ENABLE);
		assertFalse(ApplicationInfo.BLACKBOX_LOG_ENABLE);
		// With the blackbox log off, nothing reaches the captured standard output.
		Logger.blackBoxDebug("hidden");
		assertFalse(output().contains("hidden"));
	}

	@Test
	public void commonLogSwitchesTurnOffOnAnyOtherValueAndClearTheReloadFlag() {
		Map<EApplicationInfo, String> info = new HashMap<EApplicationInfo, String>();
		info.put(EApplicationInfo.COMMONLOG_DETAIL_DATA_ENABLE, "no");
		info.put(EApplicationInfo.COMMONLOG_DETAIL_LOG_ENABLE, "True");
		info.put(EApplicationInfo.COMMONLOG_NODE_NAME, "N1");
		CommonLogInfo.configurationReloaded = true;

		CommonLogInfo.loadCommonLogConfiguration(info);

		// "no" turns a switch off and "True" turns one on. Keys that are absent keep their values:
		// summary stays false and raw data stays true. Loading also clears the reload flag.
		assertFalse(CommonLogInfo.COMMONLOG_DETAIL_DATA_ENABLE);
		assertTrue(CommonLogInfo.COMMONLOG_DETAIL_RAW_DATA_ENABLE);
		assertTrue(CommonLogInfo.COMMONLOG_DETAIL_LOG_ENABLE);
		assertFalse(CommonLogInfo.COMMONLOG_SUMMARY_LOG_ENABLE);
		assertEquals("N1", CommonLogInfo.COMMONLOG_NODE_NAME);
		assertFalse(CommonLogInfo.configurationReloaded);
	}

	@Test
	public void reloadFillsOnlyTheListsNotLoaded() {
		Map<String, String> loaded = new HashMap<String, String>();
		loaded.put("Old", "First");
		// The command list is loaded before the reload, so the reload leaves it alone and "New" is
		// never added.
		ApplicationInfo.loadCommandList(loaded);
		Map<String, ApplicationState> states = new HashMap<String, ApplicationState>();
		states.put("First", new FirstState());
		Map<String, String> commands = new HashMap<String, String>();
		commands.put("New", "First");

		// The empty state list is filled with canonical class names, and the null legacy list
		// becomes an empty map.
		ApplicationInfo.reloadStateAndCommandList(states, null, commands);

		assertEquals(loaded, ApplicationInfo.commandList);
		assertEquals(FirstState.class.getCanonicalName(), ApplicationInfo.stateList.get("First"));
		assertTrue(ApplicationInfo.legacyStateList.isEmpty());
	}
}
