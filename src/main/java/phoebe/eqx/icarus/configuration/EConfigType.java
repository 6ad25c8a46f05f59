package phoebe.eqx.icarus.configuration;

/**
 * <b>Configuration type of each file</b><br>
 * 
 */
public enum EConfigType {
	/**WARM configuration type*/
	WARM,
	/**COLD configuration type*/
	COLD
}
