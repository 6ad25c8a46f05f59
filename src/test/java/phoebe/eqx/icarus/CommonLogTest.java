/*
 * Checks the common log's detail and summary lines. The first test scripts a two-step session
 * through the harness: FirstState logs the command and asks the back end; NextState logs the
 * reply, adds a summary command and ends the summary. The test then picks out the printed lines by
 * their [LogDetail] and [LogSummary] prefixes and checks the fields in them. The second test sets
 * the static CommonLogInfo switches directly. It builds a DetailLog and a SummaryLog by hand to
 * show how each switch changes the line.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ec02.data.enums.EEquinoxRawData.CTypeHTTP;

import org.junit.Test;

import phoebe.eqx.icarus.control.CommonLogInfo;
import phoebe.eqx.icarus.enums.EApplicationInfo;
import phoebe.externalib.cauldron.eqx.log.DetailLog;
import phoebe.externalib.cauldron.eqx.log.SummaryLog;

public class CommonLogTest extends HostHarness {

	@Test
	public void detailAndSummaryLinesCarryTheirFields() throws Exception {
		input.applicationInfo.put(EApplicationInfo.COMMONLOG_DETAIL_LOG_ENABLE, "true");
		input.applicationInfo.put(EApplicationInfo.COMMONLOG_SUMMARY_LOG_ENABLE, "true");
		// The node name becomes the key prefix, as in "NODE.Details" and "NODE.Summary".
		input.applicationInfo.put(EApplicationInfo.COMMONLOG_NODE_NAME, "NODE");
		// Script keys are the state name and the event joined by a colon.
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> {
			DetailLog detailLog = instance.getCommonLog().getDetailLog();
			detailLog.addInput(message.getInput());
			// Asks the back end with invoke "ask" and next state Next. The reply below must use
			// the same invoke to reach NextState.
			detailLog.addOutput(transmitter.sendHTTPRequestMessage("Next", 30, "Ask", () -> "<Ask/>", CTypeHTTP.TEXT,
					"ask", "backend", null));
		});
		ScriptedState.SCRIPTS.put("NextState:NORMAL", (instance, message, transmitter, assistance) -> {
			instance.getCommonLog().getDetailLog().addInput(message.getInput());
			SummaryLog summaryLog = instance.getCommonLog().getSummaryLog();
			// The reply's ret and raw event type become the summary detail, here "0:NORMAL".
			summaryLog.addSummaryCommand("backend", message.getCommand(), message.getRet(), message.getRawEventType());
			summaryLog.endSummary("20000", "Success");
		});
		assertTrue(start(CONFIG));
		// The command opens the session with invoke cmd-1. The reply with ret "0" is its back
		// end's answer.
		send(command("Start", "cmd-1"));
		send(reply("ask", "0"));

		// \R splits on any kind of line break.
		String[] lines = output().split("\\R");
		String request = line(lines, "[LogDetail] ", 0);
		assertTrue(request, request.startsWith("[LogDetail] {\"NODE.Details\":{\"InitInvoke\":[\"cmd-1\"]"));
		assertTrue(request, request.contains("\"Input\":[{\"Invoke\":\"cmd-1\",\"Event\":\"Caller.Start\",\"Type\":\"request\",\"RawData\":\"<Start/>\"}]"));
		assertTrue(request, request.contains("\"Output\":[{\"Invoke\":\"ask\",\"Event\":\"backend.Ask\",\"Type\":\"request\",\"RawData\":\"<Ask/>\"}]"));
		// The start-time field must stay out of the detail line.
		assertFalse(request, request.contains("startTime"));
		// The second detail line belongs to the reply. Its event carries the Backend side, the
		// response type and ResTime.
		String reply = line(lines, "[LogDetail] ", 1);
		assertTrue(reply, reply.contains("\"Event\":\"Backend.Ask\",\"Type\":\"response\",\"RawData\":\"<Answer/>\",\"ResTime\":"));

		String summary = line(lines, "[LogSummary] ", 0);
		assertTrue(summary, summary.startsWith("[LogSummary] {\"NODE.Summary\":{\"Session\":\"" + session
				+ "\",\"InitInvoke\":\"cmd-1\",\"InputTimeStamp\":"));
		assertTrue(summary, summary.contains("\"ResultCode\":\"20000\",\"ResultDesc\":\"Success\",\"ProcessingTime\":"));
		// The sequence reads node; command(count); [ret:event]. One ask gives Ask(1).
		assertTrue(summary, summary.endsWith("\"CommandSequence\":[\"backend; Ask(1); [0:NORMAL]\"]}}"));
		// There is no second summary line, so the session's summary is written once.
		assertEquals("", line(lines, "[LogSummary] ", 1));
	}

	/**
	 * The index-th line that starts with the prefix, or "".
	 */
	private static String line(String[] lines, String prefix, int index) {
		for (String line : lines) {
			// The post-decrement counts down at each matching line. With index 1, the first match
			// turns it to 0 and is skipped, and the second match returns.
			if (line.startsWith(prefix) && index-- == 0) {
				return line;
			}
		}
		return "";
	}

	@Test
	public void dataRawDataAndCommandSequenceSwitches() {
		// With data logging off, the raw text stays and the parsed data is dropped.
		CommonLogInfo.COMMONLOG_DETAIL_DATA_ENABLE = false;
		String line = detailLine();
		assertTrue(line, line.contains("\"RawData\":\"<raw/>\"") && !line.contains("parsed"));
		CommonLogInfo.COMMONLOG_DETAIL_DATA_ENABLE = true;
		// With raw data off and data on, the reverse happens.
		CommonLogInfo.COMMONLOG_DETAIL_RAW_DATA_ENABLE = false;
		line = detailLine();
		assertTrue(line, line.contains("\"Data\":\"parsed\"") && !line.contains("<raw/>"));

		// The start time is 0 and toLog below ends at 1000.
		SummaryLog summaryLog = new SummaryLog("cmd-1", "session", 0);
		summaryLog.addSummaryCommand("backend", "Ask", "0", "ok");
		summaryLog.addSummaryCommand("backend", "Ask", "4", "timeout");
		assertTrue(summaryLog.toLog(1000).contains("\"CommandSequence\":[\"backend; Ask(2); [0:ok, 4:timeout]\"]"));
		CommonLogInfo.COMMONLOG_SUMMARYLOG_COMMANDSEQUENCE_ENABLE = false;
		// toLog rebuilds the sequence on each call, so switching it off shows on the same object.
		assertFalse(summaryLog.toLog(1000).contains("CommandSequence"));
	}

	/**
	 * The detail line of an input with raw data "<raw/>" and data "parsed".
	 */
	private static String detailLine() {
		DetailLog detailLog = new DetailLog("cmd-1");
		// addInput returns the input it added, which allows setData to be chained.
		detailLog.addInput(new DetailLog.Input("cmd-1", "<raw/>", CALLER, "Start", "request", 0)).setData("parsed");
		return detailLog.toLog();
	}
}
