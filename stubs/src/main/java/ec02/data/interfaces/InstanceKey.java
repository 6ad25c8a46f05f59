/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the key type of instance data.
 */
package ec02.data.interfaces;

public interface InstanceKey {
}
