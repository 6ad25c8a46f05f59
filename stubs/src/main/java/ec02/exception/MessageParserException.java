/*
 * Stand-in for the EC02 host, written from the calls that the project makes: a request that can't be parsed.
 */
package ec02.exception;

public class MessageParserException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageParserException(String message, Throwable cause) {
		super(message, cause);
	}
}
