package phoebe.eqx.example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import phoebe.eqx.icarus.debug.DebugTool;

/**
 * Runs the example through DebugTool: the command, then the back end's reply in the same session.
 * <br>Arguments: [modern] [configuration [command request [reply request]]]; the example's own files
 * by default. With modern, only the command request runs, through DebugTool.runModernDebug.
 */
public class ExampleMain {

	public static void main(String[] args) throws Exception {
		List<String> files = new ArrayList<String>(Arrays.asList(args));
		boolean modern = !files.isEmpty() && "modern".equals(files.get(0));
		if (modern) {
			files.remove(0);
		}
		String configuration = files.size() > 0 ? files.get(0) : "af-config.xml";
		String command = files.size() > 1 ? files.get(1) : "request-command.xml";
		String reply = files.size() > 2 ? files.get(2) : "request-reply.xml";

		if (modern) {
			DebugTool.runModernDebug("example", configuration, command, ".", ".", true);
		} else {
			DebugTool.runClassicDebug(command, configuration, "example", "balance", "0", true);
			DebugTool.runClassicDebug(reply, configuration, "example", "balance", "0", true);
		}
	}
}
