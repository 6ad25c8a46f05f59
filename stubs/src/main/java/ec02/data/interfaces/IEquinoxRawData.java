/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the application's view of a raw data.
 */
package ec02.data.interfaces;

import ec02.data.enums.EEventTypeDefault;

public interface IEquinoxRawData {

	EEventTypeDefault getEventType();
}
