/*
 * Checks configuration loading through the harness's start. A good configuration loads the
 * application name, the state list and the command list into ApplicationInfo. Each broken variant
 * makes start return false and leaves the state list null. Config's getters return defaults for
 * missing keys: -1, null or an empty list. Reading non-numeric values as integers also gives an
 * empty list.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import phoebe.eqx.icarus.configuration.Config;
import phoebe.eqx.icarus.control.ApplicationInfo;

public class ConfigurationTest extends HostHarness {

	@Test
	public void goodConfigurationVerifiesAndLoadsTheLists() {
		assertTrue(start(CONFIG));
		assertEquals("TestApp", ApplicationInfo.APPLICATION_NAME);
		assertEquals(FirstState.class.getCanonicalName(), ApplicationInfo.stateList.get("First"));
		assertEquals("First", ApplicationInfo.commandList.get("Start"));
	}

	@Test
	public void brokenConfigurationsGiveFalseAndLoadNoList() {
		// The variants are: Timeout removed, a non-numeric Timeout, Timeout given twice, a root
		// that is never closed, and Timeout 90, which the test application must refuse.
		String[] broken = { CONFIG.replace("<Timeout value=\"5\"/>", ""),
				CONFIG.replace("<Timeout value=\"5\"/>", "<Timeout value=\"five\"/>"),
				CONFIG.replace("<Timeout value=\"5\"/>", "<Timeout value=\"5\"/><Timeout value=\"6\"/>"),
				"<configuration><warm><Timeout value=\"5\"/></warm>",
				CONFIG.replace("<Timeout value=\"5\"/>", "<Timeout value=\"90\"/>") };
		for (String configuration : broken) {
			assertFalse(configuration, start(configuration));
			// A failed start loads no state list at all.
			assertNull(configuration, ApplicationInfo.stateList);
		}
	}

	@Test
	public void configReadsWarmMultipleWarmAndColdValues() {
		assertTrue(start(CONFIG));
		assertEquals(5, Config.getWarmConfigAsInt("Timeout"));
		// Peers holds more than one warm value, read here in their order.
		assertEquals(Arrays.asList("a", "b"), Config.getMultipleWarmConfigAsString("Peers"));
		assertEquals("backend", Config.getColdConfigAsString("Service"));

		assertEquals(-1, Config.getWarmConfigAsInt("Missing"));
		assertNull(Config.getColdConfigAsString("Missing"));
		assertTrue(Config.getMultipleWarmConfigAsString("Missing").isEmpty());
		// "a" and "b" are not numbers, so the integer view of Peers is empty.
		assertTrue(Config.getMultipleWarmConfigAsInteger("Peers").isEmpty());
	}
}
