/*
 * Runs the application through both DebugTool modes and reads their printed output. The
 * configuration and two message files are written into a temporary folder. The classic run gets
 * full paths. The modern run gets names relative to the folder root. Each message file uses its
 * own session suffix, so the two printed responses can be told apart. Both runs must print the
 * verification result "true" and a NORMAL response carrying their session and timeout.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import phoebe.eqx.icarus.debug.DebugTool;

public class DebugToolTest extends HostHarness {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File file(String name, String text) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/**
	 * The classic run with the timeout manager gives the request's timeout, the modern run
	 * without it the default timeout.
	 */
	@Test
	public void bothRunsPrintTheVerificationAndTheResponse() throws Exception {
		// The state's ask uses a timeout of 3, which the classic response must show.
		firstAsks(3);
		TestApplication.input = input;
		// The test application gets the harness input first. The property then names that
		// application's class for the debug runs.
		System.setProperty("ec02.af.class", TestApplication.class.getName());
		File config = file("config.xml", CONFIG);
		// The classic file spreads the message over lines, while the modern file keeps it on one
		// line.
		File classic = file("classic.xml", "<EquinoxMessage session=\"" + session + "-classic\">\n"
				+ command("Start", "cmd-1") + "\n</EquinoxMessage>");
		file("modern.xml", "<EquinoxMessage session=\"" + session + "-modern\">" + command("Start", "cmd-1")
				+ "</EquinoxMessage>");

		DebugTool.runClassicDebug(classic.getPath(), config.getPath(), "test", "test", "0", true);
		// The configuration and message file names are resolved against the folder root given
		// here.
		DebugTool.runModernDebug("modern", "config.xml", "modern.xml", folder.getRoot().getPath(), "lib", false);

		List<String> lines = Arrays.asList(output().split("\\R"));
		// Exactly two lines equal "true", one for each run's verification.
		assertEquals(2, lines.stream().filter("true"::equals).count());
		assertTrue(lines.stream().anyMatch(line -> line.startsWith("<EquinoxMessage ret=\"NORMAL\" session=\""
				+ session + "-classic\" timeout=\"3\"><EquinoxRawData")));
		assertTrue(lines.stream().anyMatch(line -> line.startsWith("<EquinoxMessage ret=\"NORMAL\" session=\""
				+ session + "-modern\" timeout=\"7\"><EquinoxRawData")));
	}
}
