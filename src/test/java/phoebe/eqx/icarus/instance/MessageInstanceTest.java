/*
 * Checks how MessageInstance splits its initial orig into an Orig object made of the dot-separated
 * parts.
 */
package phoebe.eqx.icarus.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import phoebe.eqx.icarus.userbean.Orig;

public class MessageInstanceTest {

	@Test
	public void initialOrigSplitsIntoItsParts() {
		MessageInstance messageInstance = new MessageInstance();
		// "app.proc.svc.1" splits into application, process, service and instance number.
		messageInstance.setInitialOrig("app.proc.svc.1");
		Orig orig = messageInstance.getInitialOrigObject();
		assertEquals("app", orig.getApplicationName());
		assertEquals("proc", orig.getProcessName());
		assertEquals("svc", orig.getServiceName());
		assertEquals("1", orig.getInstanceNumber());

		// The Orig fetched earlier shows the new values, so the same object is updated.
		// "web.http." gives an empty service, and the instance number keeps the "1" it had before.
		messageInstance.setInitialOrig("web.http.");
		assertEquals("web", orig.getApplicationName());
		assertEquals("", orig.getServiceName());
		assertEquals("1", orig.getInstanceNumber());

		// Null clears the orig string, but the Orig object keeps "web".
		messageInstance.setInitialOrig(null);
		assertNull(messageInstance.getInitialOrig());
		assertEquals("web", messageInstance.getInitialOrigObject().getApplicationName());
	}
}
