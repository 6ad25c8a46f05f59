/*
 * Stand-in for the EC02 host, written from the calls that the project makes: a kind of alarm or statistic, printed by name.
 */
package ec02.enums;

public enum EStatType {
	SUCCESS, FAILURE
}
