/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the instance data handed to an AF.
 */
package ec02.data.interfaces;

/**
 * A session's stored instance; toString() gives the text that the AF stored last.
 */
public interface InstanceData {
}
