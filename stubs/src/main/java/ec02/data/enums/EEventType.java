/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the event types of the old API.
 */
package ec02.data.enums;

public enum EEventType {
	UNKNOWN
}
