package phoebe.eqx.icarus.enums;

/**
 * The enum EExceptionType.
 */
public enum EExceptionType {
	/**
	 * The missing value.
	 */
	MISSING_VALUE,
	/**
	 * The invalid value.
	 */
	INVALID_VALUE,
	/**
	 * The invalid value type.
	 */
	INVALID_VALUE_TYPE,
	/**
	 * The cannot read value.
	 */
	CANNOT_READ_VALUE,
	/**
	 * The cannot read object.
	 */
	CANNOT_READ_OBJECT
}
