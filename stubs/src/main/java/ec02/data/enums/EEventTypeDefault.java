/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the event types.
 */
package ec02.data.enums;

public enum EEventTypeDefault {
	UNKNOWN
}
