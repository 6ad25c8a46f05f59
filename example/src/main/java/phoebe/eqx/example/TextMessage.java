package phoebe.eqx.example;

import ec02.data.interfaces.IMessageBuilder;

/**
 * A message whose text is already built.
 */
public class TextMessage implements IMessageBuilder {

	private final String text;

	public TextMessage(String text) {
		this.text = text;
	}

	@Override
	public String buildMessage() {
		return text;
	}
}
