/*
 * Stand-in for the EC02 host, written from the calls that the project makes: a failed host utility call.
 */
package ec02.exception;

public class EquinoxUtilitiesException extends Exception {

	private static final long serialVersionUID = 1L;

	public EquinoxUtilitiesException(String message) {
		super(message);
	}
}
