/*
 * Stand-in for the EC02 host, written from the calls that the project makes: a request that the AF can't process.
 */
package ec02.af.exception;

public class ActionProcessException extends Exception {

	private static final long serialVersionUID = 1L;

	public ActionProcessException(String message) {
		super(message);
	}
}
