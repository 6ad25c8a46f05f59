/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the result of one E01 call.
 */
package ec02.data.interfaces;

public interface E01Data {

	/**
	 * The tag that the caller gave with the call.
	 */
	String getId();

	KeyObject getKeyObject();

	String getData();

	/**
	 * Non-empty for a hit or a write, empty for a miss.
	 */
	String getResultCode();

	String getDescription();
}
