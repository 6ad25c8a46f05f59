package phoebe.eqx.icarus.enums;

/**
 * The enum EFieldType.
 */
public enum EFieldType {
	/**
	 * The string.
	 */
	STRING,
	/**
	 * The object.
	 */
	OBJECT,
	/**
	 * The collection.
	 */
	COLLECTION,
	/**
	 * The map.
	 */
	MAP;
}
