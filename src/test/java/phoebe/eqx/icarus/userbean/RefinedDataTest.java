/*
 * Checks that RefinedData reads attributes from the start tag of the raw data element it is given.
 */
package phoebe.eqx.icarus.userbean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RefinedDataTest {

	@Test
	public void cdataAttributesAreReadFromTheRawDataStartTag() {
		RefinedData data = new RefinedData();
		// The start tag spans a newline, and the CDATA body holds its own ret of 9. The expected
		// ret of 0 shows that only the start tag is read, and the absent invoke gives "".
		data.setRawDataCDATAElement("<equinoxrawdata ctype=\"text\" type=\"request\" to=\"svc\"\n ret=\"0\"><![CDATA[<a ret=\"9\"/>]]></equinoxrawdata>");

		assertEquals("svc", data.getRawDataCDATAAttributes("to"));
		assertEquals("0", data.getRawDataCDATAAttributes("ret"));
		assertEquals("request", data.getRawDataCDATAAttributes("type"));
		assertEquals("", data.getRawDataCDATAAttributes("invoke"));
	}
}
