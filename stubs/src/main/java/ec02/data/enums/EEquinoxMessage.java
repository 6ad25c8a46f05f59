/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the values of a message's envelope.
 */
package ec02.data.enums;

public final class EEquinoxMessage {

	private EEquinoxMessage() {
	}

	/**
	 * NORMAL keeps the session, END drops it.
	 */
	public enum Ret {
		NORMAL, END
	}
}
