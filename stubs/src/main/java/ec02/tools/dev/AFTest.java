/*
 * Stand-in for the EC02 host, written from the calls that the project makes: runs one request through an AF on a developer's machine.
 */
package ec02.tools.dev;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import ec02.exception.MessageParserException;
import ec02.server.EC02Handler;
import ec02.server.EC02Server;

/**
 * Starts the AF named by -Dec02.af.class with the configuration file, verifies the configuration
 * and handles the request file, printing each result. The library directory is not used.
 */
public class AFTest {

	private static final AFTest INSTANCE = new AFTest();

	private AFTest() {
	}

	public static AFTest getInstance() {
		return INSTANCE;
	}

	/**
	 * Relative file names are read against the home directory.
	 */
	public void run(String testName, String configFile, String requestMsgFile, String homeDirectory,
			String libraryDirectory) {
		try {
			String conf = read(homeDirectory, configFile);
			byte[] request = read(homeDirectory, requestMsgFile).getBytes(StandardCharsets.UTF_8);
			EC02Server.main(new String[] { "AFTest", testName, "0", conf });
			EC02Handler handler = new EC02Handler();
			System.out.println(handler.verifyAFConfig(conf));
			System.out.println(handler.handle(request, request.length));
		} catch (IOException | MessageParserException e) {
			System.out.println(testName + " failed: " + e);
		}
	}

	private static String read(String homeDirectory, String file) throws IOException {
		Path path = Paths.get(file);
		if (!path.isAbsolute()) {
			path = Paths.get(homeDirectory).resolve(path);
		}
		return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
	}
}
