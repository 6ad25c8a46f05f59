/*
 * Runs the tests' application in-process through the EC02 server and handler. Before each test it
 * resets the framework's static settings, clears the ScriptedState records, creates a fresh
 * TestInput and session id, and sends System.out into a buffer; after the test, standard output is
 * put back. A test first changes input and scripts, then calls start, then sends raw data built by
 * command, reply or rawData. Each send wraps its raw data in one EquinoxMessage for the test's
 * session and parses the handler's answer into a Response.
 */
package phoebe.eqx.icarus;

import ec02.data.enums.EEquinoxRawData.CTypeHTTP;
import ec02.exception.MessageParserException;
import ec02.server.EC02Handler;
import ec02.server.EC02Server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import phoebe.eqx.icarus.control.ApplicationInfo;
import phoebe.eqx.icarus.control.Blackbox;
import phoebe.eqx.icarus.control.CommonLogInfo;

/**
 * Drives the tests' application through the host stand-in. Each test gets its own session, fresh
 * settings and scripts, and its standard output captured.
 */
public abstract class HostHarness {

	/**
	 * Meets every TestInput unit: the cold Service, a numeric warm Timeout below 60, and Peers
	 * given twice, which its multiple-valued unit allows.
	 */
	static final String CONFIG = "<configuration><cold><Service value=\"backend\"/></cold>"
			+ "<warm><Timeout value=\"5\"/><Peers value=\"a\"/><Peers value=\"b\"/></warm></configuration>";
	static final String CALLER = "client.proc.Caller.1";

	/**
	 * Static and shared by every harness subclass, so each test gets a distinct session such as
	 * "FlowTest-1".
	 */
	private static int sessions;

	protected TestInput input;
	protected String session;
	private final EC02Handler handler = new EC02Handler();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private PrintStream standardOutput;

	@Before
	public void resetSettings() {
		// These settings are static and change whenever the application loads, so each is set back
		// to a known value before the test starts anything.
		ApplicationInfo.APPLICATION_NAME = "Application";
		ApplicationInfo.DEFAULT_TIMEOUT = 10;
		ApplicationInfo.BLACKBOX_LOG_ENABLE = true;
		ApplicationInfo.APPLICATION_LOG_ENABLE = true;
		ApplicationInfo.LEGACY_MODE_ENABLE = false;
		ApplicationInfo.stateList = null;
		ApplicationInfo.legacyStateList = null;
		ApplicationInfo.commandList = null;
		CommonLogInfo.configurationReloaded = false;
		CommonLogInfo.COMMONLOG_DETAIL_LOG_ENABLE = false;
		CommonLogInfo.COMMONLOG_SUMMARY_LOG_ENABLE = false;
		CommonLogInfo.COMMONLOG_DETAIL_LOG_NAME = "LogDetail";
		CommonLogInfo.COMMONLOG_SUMMARY_LOG_NAME = "LogSummary";
		CommonLogInfo.COMMONLOG_DATE_FORMATE = "yyyyMMdd HH:mm:ss.SSS";
		CommonLogInfo.COMMONLOG_SUMMARYLOG_COMMANDSEQUENCE_ENABLE = true;
		CommonLogInfo.COMMONLOG_DETAIL_DATA_ENABLE = true;
		CommonLogInfo.COMMONLOG_DETAIL_RAW_DATA_ENABLE = true;
		CommonLogInfo.COMMONLOG_NODE_NAME = "APP";
		Blackbox.enableTimeoutManagerFlag = true;
		// The scripts and records live in static fields of ScriptedState, so anything left from an
		// earlier test would run again or spoil its assertions.
		ScriptedState.SCRIPTS.clear();
		ScriptedState.EVENTS.clear();
		ScriptedState.MESSAGES.clear();
		input = new TestInput();
		session = getClass().getSimpleName() + "-" + (++sessions);
		standardOutput = System.out;
		// Autoflush is on so that output() already holds whatever has been printed when a test
		// reads it.
		System.setOut(new PrintStream(output, true));
	}

	@After
	public void restoreOutput() {
		System.setOut(standardOutput);
	}

	protected String output() {
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Starts the tests' application with the configuration and returns its verification.
	 */
	protected boolean start(String configuration) {
		// Must be set before the server builds TestApplication, because its Blackbox reads this
		// field when the instance is created.
		TestApplication.input = input;
		System.setProperty("ec02.af.class", TestApplication.class.getName());
		EC02Server.main(new String[] { "test", "test", "0", configuration });
		// The result is the handler's verification of the same configuration, which ends in
		// TestInput's per-case check.
		return handler.verifyAFConfig(configuration);
	}

	protected Response send(String... rawData) throws MessageParserException {
		return sendTo("", rawData);
	}

	protected Response sendTo(String state, String... rawData) throws MessageParserException {
		// An empty state lets the session's own state decide; sendTo with a name sets the state
		// attribute, as LegacyTest does.
		String request = "<EquinoxMessage session=\"" + session + "\" state=\"" + state + "\">"
				+ String.join("", rawData) + "</EquinoxMessage>";
		// The length passed is the character count, which equals the byte count only while the
		// text stays ASCII.
		return new Response(handler.handle(request.getBytes(StandardCharsets.UTF_8), request.length()));
	}

	/**
	 * @param attributes names and values in turn
	 */
	protected static String rawData(String message, String... attributes) {
		StringBuilder rawData = new StringBuilder("<EquinoxRawData");
		// Reads the varargs in pairs, so ("command", "Start") appends command="Start". An odd
		// count throws on the last name, and values are not escaped.
		for (int index = 0; index < attributes.length; index += 2) {
			rawData.append(' ').append(attributes[index]).append("=\"").append(attributes[index + 1]).append('"');
		}
		// The message goes inside CDATA so that its own tags, such as <Start/>, are kept as text.
		return rawData.append("><![CDATA[").append(message).append("]]></EquinoxRawData>").toString();
	}

	protected static String command(String name, String invoke) {
		// The orig is CALLER, so any answer to this command is expected to go back to CALLER.
		return rawData("<" + name + "/>", "command", name, "invoke", invoke, "orig", CALLER, "ret", "0", "type",
				"request");
	}

	protected static String reply(String invoke, String ret) {
		// The invoke has to match the one that a state used for its request ("ask" in firstAsks)
		// for the reply to find it.
		return rawData("<Answer/>", "invoke", invoke, "orig", "backend.proc.Backend.1", "ret", ret, "type",
				"response");
	}

	/**
	 * FirstState, on Start, asks the back end with invoke "ask" and the timeout; the reply goes to
	 * NextState.
	 */
	protected static void firstAsks(int timeout) {
		// Replaces any FirstState:NORMAL script set earlier in the test.
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> transmitter
				.sendHTTPRequestMessage("Next", timeout, "Ask", () -> "<Ask/>", CTypeHTTP.TEXT, "ask", "backend", null));
	}

	/**
	 * The host's response: its ret and timeout, and each message's attributes with its text under
	 * "message".
	 */
	protected static class Response {
		final String ret;
		final String timeout;
		final List<Map<String, String>> messages = new ArrayList<Map<String, String>>();

		Response(String text) {
			try {
				// Any parse failure is rethrown with the host's raw text as the message, so a
				// failed test shows what was returned.
				Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
				// DOM getAttribute returns an empty string for an absent attribute, so a missing
				// ret or timeout reads as "", not null.
				ret = root.getAttribute("ret");
				timeout = root.getAttribute("timeout");
				// Finds EquinoxRawData elements at any depth, in document order, so
				// messages.get(0) is the first one in the response.
				NodeList rawDataList = root.getElementsByTagName("EquinoxRawData");
				for (int index = 0; index < rawDataList.getLength(); index++) {
					Map<String, String> message = new HashMap<String, String>();
					NamedNodeMap attributes = rawDataList.item(index).getAttributes();
					for (int attribute = 0; attribute < attributes.getLength(); attribute++) {
						message.put(attributes.item(attribute).getNodeName(), attributes.item(attribute).getNodeValue());
					}
					// The text content is the CDATA payload; it is stored under "message", so a
					// raw data attribute with that name would be overwritten.
					message.put("message", rawDataList.item(index).getTextContent());
					messages.add(message);
				}
			} catch (Exception e) {
				throw new IllegalStateException(text, e);
			}
		}
	}
}
