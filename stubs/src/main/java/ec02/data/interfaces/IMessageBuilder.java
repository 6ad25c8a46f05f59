/*
 * Stand-in for the EC02 host, written from the calls that the project makes: what builds an outgoing message.
 */
package ec02.data.interfaces;

public interface IMessageBuilder {

	String buildMessage() throws Exception;
}
