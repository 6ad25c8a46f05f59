/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the AF's answer to one request.
 */
package ec02.data.interfaces;

public interface ECDialogue {

	EquinoxPropertiesAF getEquinoxProperties();
}
