/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the sending modes.
 */
package ec02.data.enums;

public final class EEquinoxRA {

	private EEquinoxRA() {
	}

	public enum MODE {
		SYNC, ASYNC
	}
}
