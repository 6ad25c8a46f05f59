/*
 * Gives static log methods in two groups, each behind its own enable flag. Black-box messages get
 * a fixed "[InsideTheBOX]" prefix with no space. blackBoxError("boom") logs "[InsideTheBOX]boom".
 * Application messages get the application name in brackets and a space, with a null message
 * printed as null. With name X, info("hi") logs "[X] hi".
 */
package phoebe.eqx.icarus.log;

import ec02.af.utils.AFLog;

import phoebe.eqx.icarus.control.ApplicationInfo;

public class Logger {
	
	/**
	 * The private constructor stops instances; only the static methods are used.
	 */
	private Logger() {
		
	}
	
	public static void blackBoxError(String message) {
		if (ApplicationInfo.BLACKBOX_LOG_ENABLE) {
			AFLog.e(new StringBuilder("[InsideTheBOX]")
						.append(message)
						.toString());
		}
	}
	
	public static void blackBoxInfo(String message) {
		if (ApplicationInfo.BLACKBOX_LOG_ENABLE) {
			AFLog.i(new StringBuilder("[InsideTheBOX]")
						.append(message)
						.toString());
		}
	}
	
	public static void blackBoxDebug(String message) {
		if (ApplicationInfo.BLACKBOX_LOG_ENABLE) {
			AFLog.d(new StringBuilder("[InsideTheBOX]")
						.append(message)
						.toString());
		}
	}
	
	public static void error(Object message) {
		if (ApplicationInfo.APPLICATION_LOG_ENABLE) {
			AFLog.e(
					new StringBuilder("[")
						.append(ApplicationInfo.APPLICATION_NAME)
						.append("] ")
						.append(message == null ? "null" : message.toString())
						.toString()
					);
		}
	}
	
	public static void info(Object message) {
		if (ApplicationInfo.APPLICATION_LOG_ENABLE) {
			AFLog.i(
					new StringBuilder("[")
						.append(ApplicationInfo.APPLICATION_NAME)
						.append("] ")
						.append(message == null ? "null" : message.toString())
						.toString()
					);
		}
	}
	
	public static void debug(Object message) {
		if (ApplicationInfo.APPLICATION_LOG_ENABLE) {
			AFLog.d(
					new StringBuilder("[")
						.append(ApplicationInfo.APPLICATION_NAME)
						.append("] ")
						.append(message == null ? "null" : message.toString())
						.toString()
					);
		}
	}
}
