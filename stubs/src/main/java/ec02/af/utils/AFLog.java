/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the AF's log, printed on standard output.
 */
package ec02.af.utils;

public final class AFLog {

	private AFLog() {
	}

	public static void e(String message) {
		System.out.println("[ERROR] " + message);
	}

	public static void i(String message) {
		System.out.println("[INFO] " + message);
	}

	public static void d(String message) {
		System.out.println("[DEBUG] " + message);
	}
}
