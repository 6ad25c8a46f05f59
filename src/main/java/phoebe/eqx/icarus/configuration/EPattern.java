package phoebe.eqx.icarus.configuration;

/**
 * <b>Patterns of configuration values</b><br>
 * Each value must match its pattern whole.
 */
public enum EPattern {
	/**Any non-empty text*/
	ANY_TEXT(".+"),
	/**A whole number*/
	NUMBER("[0-9]+"),
	/**true or false, in any letter case*/
	BOOLEAN("(?i)true|false");

	private String pattern;

	private EPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;
	}
}
