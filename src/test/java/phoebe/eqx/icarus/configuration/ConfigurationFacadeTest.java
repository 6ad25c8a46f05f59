/*
 * Tests ConfigurationFacade's check of configuration XML against units directly, without the
 * server. verify builds a facade with null and returns loadConfigAndGetResult. warm builds a
 * NUMBER unit named Limit, and cold builds a unit named Host with the pattern [a-z]+.
 */
package phoebe.eqx.icarus.configuration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import phoebe.eqx.icarus.userbean.ConfigurationUnit;

public class ConfigurationFacadeTest {

	private static boolean verify(String configuration, ConfigurationUnit... units) {
		return new ConfigurationFacade(null).loadConfigAndGetResult(Arrays.asList(units), configuration);
	}

	private static ConfigurationUnit warm(boolean mandatory, boolean multiple) {
		return new ConfigurationUnit(EConfigType.WARM, "Limit", mandatory, multiple, EPattern.NUMBER);
	}

	private static ConfigurationUnit cold(boolean mandatory) {
		return new ConfigurationUnit(EConfigType.COLD, "Host", mandatory, false, "[a-z]+");
	}

	@Test
	public void missingOrEmptySectionsReadAsEmpty() {
		// A missing cold section passes when its unit is optional, and an empty warm element
		// passes when its unit is optional.
		assertTrue(verify("<configuration><warm><Limit value=\"1\"/></warm></configuration>", warm(true, false),
				cold(false)));
		assertTrue(verify("<configuration><cold><Host value=\"a\"/></cold><warm/></configuration>", warm(false, false),
				cold(true)));
		// A mandatory warm Limit that is absent fails.
		assertFalse(verify("<configuration><cold/></configuration>", warm(true, false)));
		// Text that is not XML gives false instead of throwing.
		assertFalse(verify("not xml", cold(true)));
	}

	@Test
	public void warmRules() {
		String twoValues = "<configuration><cold/><warm><Limit value=\"1\"/><Limit value=\"2\"/></warm></configuration>";
		assertTrue(verify(twoValues, warm(true, true)));
		// Two values for a single-valued unit fail.
		assertFalse(verify(twoValues, warm(false, false)));
		String empty = "<configuration><cold/><warm><Limit value=\"\"/></warm></configuration>";
		// An empty value passes only when the unit is optional.
		assertTrue(verify(empty, warm(false, false)));
		assertFalse(verify(empty, warm(true, false)));
		// "x" is not a number, so it fails even when the unit is optional.
		assertFalse(verify(empty.replace("\"\"", "\"x\""), warm(false, false)));
	}

	@Test
	public void coldRules() {
		String wrongFormat = "<configuration><cold><Host value=\"A1\"/></cold><warm/></configuration>";
		// "A1" does not match [a-z]+, but it fails only when the unit is mandatory.
		assertTrue(verify(wrongFormat, cold(false)));
		assertFalse(verify(wrongFormat, cold(true)));
		// A Host element without a value attribute fails a mandatory unit.
		assertFalse(verify("<configuration><cold><Host name=\"a\"/></cold><warm/></configuration>", cold(true)));
		// Units with a null name or a null pattern still let the check pass.
		assertTrue(verify(wrongFormat, new ConfigurationUnit(EConfigType.COLD, null, true, false, ".+"),
				new ConfigurationUnit(EConfigType.COLD, "Host", true, false, (String) null)));
	}
}
