package phoebe.eqx.icarus.exceptions;

import phoebe.eqx.icarus.enums.EExceptionType;

/**
 * The Class CheckFieldException.
 */
public class CheckFieldException extends Exception {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The fieldname. */
	private String fieldName;
	
	/** The exception type. */
	private EExceptionType exceptionType;

	/**
	 * Instantiates a new check field exception.
	 *
	 * @param message
	 *            the message
	 * @param fieldName
	 *            the fieldname
	 * @param exceptionType
	 *            the exception type
	 */
	public CheckFieldException(String message, String fieldName,
			EExceptionType exceptionType) {
		// The message is what getMessage() returns; fieldName and exceptionType may be null if
		// passed so.
		super(message);
		this.fieldName = fieldName;
		this.exceptionType = exceptionType;
	}

	/**
	 * Instantiates a new check field exception.
	 *
	 * @param message
	 *            the message
	 */
	public CheckFieldException(String message) {
		// This constructor leaves fieldName and exceptionType null, so both getters return null
		// for it.
		super(message);
	}

	/**
	 * Gets the fieldname.
	 *
	 * @return the fieldname
	 */
	public String getFieldname() {
		return fieldName;
	}

	/**
	 * Gets the exception type.
	 *
	 * @return the exception type
	 */
	public EExceptionType getExceptionType() {
		return exceptionType;
	}

}
