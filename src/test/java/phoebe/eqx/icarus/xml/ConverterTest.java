/*
 * Parses configuration XML into a ConfigurationEC02 and builds XML back from it.
 */
package phoebe.eqx.icarus.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import phoebe.eqx.icarus.configuration.ConfigurationEC02;

public class ConverterTest {

	@Test
	public void parseAndBuildAConfiguration() {
		String text = "<configuration><cold><Service value=\"backend\"/></cold><warm><Timeout value=\"5\"/></warm></configuration>";

		// The XML declaration is prepended to the text that the built output is later compared
		// against.
		ConfigurationEC02 parsed = (ConfigurationEC02) Converter
				.parseXMLToObject("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + text, ConfigurationEC02.class);

		assertEquals("Timeout", parsed.getConfiguration().getWarm().getAllElement().get(0).getNodeName());
		assertEquals("backend", parsed.getConfiguration().getCold().getAllElement().get(0).getAttribute("value"));
		String built = Converter.buildXMLFromObject(parsed);
		// Only the prefix up to the warm start tag is compared. The assertion message shows the
		// full built text.
		assertTrue(built, built.startsWith("<configuration><cold><Service value=\"backend\"/></cold><warm>"));
		// Unclosed XML is expected to give null rather than throw.
		assertNull(Converter.parseXMLToObject("<configuration>", ConfigurationEC02.class));
	}
}
