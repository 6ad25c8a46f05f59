/*
 * Validates an object by reflection: each declared field carrying CheckThisField is read, and its
 * value is checked against the annotation's field type, mandatory flag and regex format. String
 * (or Element) values must fully match the format, while object, collection and map values recurse
 * back into validateValue. A nested failure surfaces as a CheckFieldException whose field name is
 * prefixed with the enclosing annotation name, such as "address.zip". The second variant takes a
 * use-case number, checks only fields whose caseNumber list contains it, and passes that number
 * through every recursive step. Validation stops at the first failing field.
 */
package phoebe.eqx.icarus.validation;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import phoebe.eqx.icarus.annotations.CheckThisField;
import phoebe.eqx.icarus.enums.EExceptionType;
import phoebe.eqx.icarus.enums.EFieldType;
import phoebe.eqx.icarus.exceptions.CheckFieldException;
import phoebe.eqx.icarus.xml.Element;
import phoebe.externalib.apache.commons.lang.ArrayUtils;

/**
 * Stateless utility: every member is static, and the only shared data is the fixed wrapper-type
 * set built when the class loads.
 */
public class Validator {
	
	/*
	 * ====================================================================================
	 * Validate Value methods
	 * ====================================================================================
	 */
	
	// validateValue
	public static void validateValue(Object targetClass) throws CheckFieldException {
		// A null target fails at once, and the exception carries a null field name because no
		// field was read.
		if(targetClass == null)
			throw new CheckFieldException("Target class is null", null, EExceptionType.CANNOT_READ_OBJECT);
		
		try {
			//get all values of object
			Field[] fields =  targetClass.getClass().getDeclaredFields();
	        // getDeclaredFields returns only fields declared on the runtime class itself, so
	        // annotated fields inherited from a superclass are never checked.
	        for (Field field : fields) { 
	        	// Making the field accessible before reading lets private annotated fields be read
	        	// instead of failing with IllegalAccessException.
	        	field.setAccessible(true);
	        	if(field.isAnnotationPresent(CheckThisField.class)){
	        		//get annotations
	        		CheckThisField checkThisField = field.getAnnotation(CheckThisField.class);
	        		EFieldType fieldType = checkThisField.fieldType();
	        		boolean isMandatory = checkThisField.isMandatory();
	        		String name = checkThisField.name();
	        		if(name == null)
	        			name = "";
	        		String format = checkThisField.format();
	        		
	        		//get values
	        		Object value = null;
					try {
						// Primitive fields come back boxed, so an int field arrives as an Integer
						// and a boolean field as a Boolean.
						value = field.get(targetClass);
					} catch (IllegalArgumentException e) {
						throw new CheckFieldException("Cannot get field value", name, EExceptionType.CANNOT_READ_VALUE);
					} catch (IllegalAccessException e) {
						throw new CheckFieldException("Cannot access field ", name, EExceptionType.CANNOT_READ_VALUE);
					}
					
					checkValueOfField(fieldType, isMandatory, name, format, value);
	        	}
	        }
		} catch(CheckFieldException e){
			throw new CheckFieldException(e.getMessage(), e.getFieldname(), e.getExceptionType());
		} 
	}
		
	// validateValue with UseCase
	public static void validateValue(Object targetClass, int userCaseNumber) throws CheckFieldException {
		if(targetClass == null)
			throw new CheckFieldException("Target class is null", null, EExceptionType.CANNOT_READ_OBJECT);
		
		try {
			//get all values of object
			Field[] fields =  targetClass.getClass().getDeclaredFields();
	        for (Field field : fields) { 
	        	field.setAccessible(true);
	        	if(field.isAnnotationPresent(CheckThisField.class)){
	        		//get annotations
	        		CheckThisField checkThisField = field.getAnnotation(CheckThisField.class);
	        		EFieldType fieldType = checkThisField.fieldType();
	        		boolean isMandatory = checkThisField.isMandatory();
	        		String name = checkThisField.name();
	        		if(name == null)
	        			name = "";
	        		String format = checkThisField.format();
	        		int[] caseNumber = checkThisField.caseNumber();
	        		
	        		// A field whose caseNumber list lacks the requested case is skipped entirely,
	        		// even when mandatory; for example caseNumber {1,3} with userCaseNumber 2 is
	        		// never read.
	        		if(ArrayUtils.contains(caseNumber, userCaseNumber)){
		        		//get values
		        		Object value = null;
						try {
							value = field.get(targetClass);
						} catch (IllegalArgumentException e) {
							throw new CheckFieldException("Cannot get field value", name, EExceptionType.CANNOT_READ_VALUE);
						} catch (IllegalAccessException e) {
							throw new CheckFieldException("Cannot access field ", name, EExceptionType.CANNOT_READ_VALUE);
						}
						
						checkValueOfFieldWithCaseNumber(fieldType, isMandatory, name, format, value, userCaseNumber);
	        		}
	        	}
	        }	
		} catch(CheckFieldException e){
			throw new CheckFieldException(e.getMessage(), e.getFieldname(), e.getExceptionType());
		} 
	}
	
	/**
	 * A mandatory null is a MISSING_VALUE error, an optional null passes without any check, and
	 * any non-null value goes on to the type check.
	 */
	private static void checkValueOfField(EFieldType fieldType, boolean isMandatory, String name, String format, Object value) throws CheckFieldException {
		if(isMandatory){
			if(value == null){
				throw new CheckFieldException("Missing Parameter", name, EExceptionType.MISSING_VALUE);
			}
			checkField(fieldType, name, format, value);
		} else {
			if(value != null)
				checkField(fieldType, name, format, value);
		}
	} 
	
	/**
	 * Applies the same null rules as checkValueOfField, but forwards the case number so that
	 * nested objects are filtered by the same use case.
	 */
	private static void checkValueOfFieldWithCaseNumber(EFieldType fieldType, boolean isMandatory, String name, String format, Object value, int caseNumber) throws CheckFieldException {
		if(isMandatory){
			if(value == null){
				throw new CheckFieldException("Missing Parameter", name, EExceptionType.MISSING_VALUE);
			}
			checkFieldWithCaseNumber(fieldType, name, format, value, caseNumber);
		} else {
			if(value != null)
				checkFieldWithCaseNumber(fieldType, name, format, value, caseNumber);
		}
	} 
	
	private static void checkField(EFieldType fieldType, String name, String format, Object value ) throws CheckFieldException {
		// The four type checks are independent ifs; a field type other than these four passes
		// unchecked.
		if(fieldType == EFieldType.STRING)
			checkStringField(name, format, value );	
		if(fieldType == EFieldType.OBJECT){
			try {
				checkObjectField(name, value);
			} catch (CheckFieldException e) {
				// Prefixes the nested field name with this field's name, so a failure on "zip"
				// inside field "address" is reported as "address.zip", and one level deeper as
				// "order.address.zip".
				throw new CheckFieldException(e.getMessage(), name + "." + e.getFieldname(), e.getExceptionType());
			}
		}
		if(fieldType == EFieldType.COLLECTION){
			try {
				checkCollectionField(fieldType, name, format, value);
			} catch (CheckFieldException e) {
				throw new CheckFieldException(e.getMessage(), name + "." + e.getFieldname(), e.getExceptionType());
			}
		}
		if(fieldType == EFieldType.MAP){
			try {
				checkMapField(name, format, value);
			} catch (CheckFieldException e) {
				throw new CheckFieldException(e.getMessage(), name + "." + e.getFieldname(), e.getExceptionType());
			}
		}
	}
	
	private static void checkFieldWithCaseNumber(EFieldType fieldType, String name, String format, Object value, int caseNumber) throws CheckFieldException {
		// The string check does not depend on the case number, so it is shared with the plain
		// path.
		if(fieldType == EFieldType.STRING)
			checkStringField(name, format, value);	
		if(fieldType == EFieldType.OBJECT){
			try {
				checkObjectFieldWithCase(name, value, caseNumber);
			} catch (CheckFieldException e) {
				throw new CheckFieldException(e.getMessage(), name + "." + e.getFieldname(), e.getExceptionType());
			}
		}
		if(fieldType == EFieldType.COLLECTION){
			try {
				checkCollectionFieldWithCaseNumber(fieldType, name, format, value, caseNumber);
			} catch (CheckFieldException e) {
				throw new CheckFieldException(e.getMessage(), name + "." + e.getFieldname(), e.getExceptionType());
			}
		}
		if(fieldType == EFieldType.MAP){
			try {
				checkMapFieldWithCaseNumber(name, format, value, caseNumber);
			} catch (CheckFieldException e) {
				throw new CheckFieldException(e.getMessage(), name + "." + e.getFieldname(), e.getExceptionType());
			}
		}
	}
	
	/*
	 * ====================================================================================
	 * Check Type methods
	 * ====================================================================================
	 */
	
	// check string field
	private static void checkStringField(String name, String format, Object value ) throws CheckFieldException {
		// Both plain Strings and Element values count as strings; any other type, such as an
		// Integer, fails with INVALID_VALUE_TYPE.
		if(!(value instanceof String) &&  !(value instanceof Element)) {
			throw new CheckFieldException("Value is not type String", name, EExceptionType.INVALID_VALUE_TYPE);
		}
		
		if(value instanceof String){
			String valueAsString = (String) value;
			// String.matches requires the whole value to match, so format "[0-9]{3}" accepts "123"
			// but rejects "1234" and "a123".
			if(!valueAsString.matches(format))
				throw new CheckFieldException("Value not match " + format, name, EExceptionType.INVALID_VALUE);
		}
		
		if(value instanceof Element){
			Element valueAsElement = (Element) value;
			// The Element's value is extracted and then tested against the same format under the
			// same whole-string rule.
			String valueAsString = Element.getElementValue(valueAsElement);
			if(!valueAsString.matches(format))
				throw new CheckFieldException("Value not match " + format, name, EExceptionType.INVALID_VALUE);
		}
	}
	
	private static void checkObjectField(String name, Object value ) throws CheckFieldException {
		// Boxed primitives and Strings are rejected here because an OBJECT field must hold a type
		// whose own annotated fields can be validated.
		if(isWrapperType(value.getClass()) || value instanceof String) {
			throw new CheckFieldException("Value is not type Object(custom)", "", EExceptionType.INVALID_VALUE_TYPE);
		}
		
		// Recurses without a case number, so every annotated field of the nested object is
		// checked.
		validateValue(value);
	}
	
	private static void checkObjectFieldWithCase(String name, Object value, int caseNumber ) throws CheckFieldException {
		if(isWrapperType(value.getClass()) || value instanceof String) {
			throw new CheckFieldException("Value is not type Object(custom)", "", EExceptionType.INVALID_VALUE_TYPE);
		}
		
		// The same case number filters the nested object's fields as it does the outer ones.
		validateValue(value, caseNumber);
	}
	
	@SuppressWarnings("rawtypes")
	private static void checkCollectionField(EFieldType fieldType, String name, String format, Object value ) throws CheckFieldException {
		if(!(value instanceof Collection)) {
			throw new CheckFieldException("Value is not type Collection", name, EExceptionType.INVALID_VALUE_TYPE);
		}
		Collection valueAsCollection = (Collection) value;
		
		// check each item
		for (Object item : valueAsCollection) {
			// Each element is checked with the collection field's own name and format; an empty
			// collection passes.
			checkEachItem(name, format, value, item);
		}
	}

	@SuppressWarnings("rawtypes")
	private static void checkCollectionFieldWithCaseNumber(EFieldType fieldType, String name, String format, Object value, int caseNumber ) throws CheckFieldException {
		if(!(value instanceof Collection)) {
			throw new CheckFieldException("Value is not type Collection", name, EExceptionType.INVALID_VALUE_TYPE);
		}
		Collection valueAsCollection = (Collection) value;
		
		// check each item
		for (Object item : valueAsCollection) {
			// Elements are checked under the same case number as their enclosing field.
			checkEachItemWithCaseNumber(name, format, value, item, caseNumber);
		}
	}
	
	@SuppressWarnings("rawtypes")
	private static void checkMapField(String name, String format, Object value ) throws CheckFieldException {
		if(!(value instanceof Map)){
			throw new CheckFieldException("Value is not type Map", name, EExceptionType.INVALID_VALUE_TYPE);
		}
		
		// extract values
		Map valueAsCollection = (Map) value;
	    // Only map values are validated; keys are never checked, and an empty map passes.
	    for (Object entry: valueAsCollection.entrySet()) {
	    	Object item = ((Map.Entry) entry).getValue();
	    	checkEachItem(name, format, value, item);
	    }
	}
		
	@SuppressWarnings("rawtypes")
	private static void checkMapFieldWithCaseNumber(String name, String format, Object value, int caseNumber ) throws CheckFieldException {
		if(!(value instanceof Map)){
			throw new CheckFieldException("Value is not type Map", name, EExceptionType.INVALID_VALUE_TYPE);
		}
		
		// extract values
		Map valueAsCollection = (Map) value;
	    for (Object entry: valueAsCollection.entrySet()) {
	    	Object item = ((Map.Entry) entry).getValue();
	    	// Map values are checked under the caller's case number, so nested objects stay
	    	// filtered by the same use case.
	    	checkEachItemWithCaseNumber(name, format, value, item, caseNumber);
	    }
	}
	
	/**
	 * Dispatches on the element's runtime type: Strings are matched against the field's format,
	 * nested collections and maps recurse with that same format, boxed primitives are accepted as
	 * they are, and any other object is validated through its own annotations.
	 */
	private static void checkEachItem(String name, String format, Object value, Object item) throws CheckFieldException {
		// A null item is reported like a missing mandatory value.
		if(item == null)
			throw new CheckFieldException("Missing Parameter", name, EExceptionType.MISSING_VALUE);
		// CHECK: if string -> check string
		if(item instanceof String) {	
			checkField(EFieldType.STRING, name, format, item);
		} else

			// CHECK: if collection -> recursive
			if(item instanceof Collection) {
				// A list of lists therefore applies one format at every depth, so with format
				// "[A-Z]+" the value [["AB"], ["c"]] fails on "c".
				checkCollectionField(EFieldType.COLLECTION, name, format, item);
			} else
				
				// CHECK: if map -> recursive
				if(item instanceof Map) {		
					checkMapField(name, format, item);
				} else
					
					// CHECK: if not wrapper -> recursive
					if(!isWrapperType(item.getClass())) {
						// A non-wrapper type with no annotated fields, such as a BigDecimal,
						// passes here because validateValue finds nothing to check.
						validateValue(item);
					}
	}
	
	/**
	 * Same dispatch as checkEachItem, with the case number carried into every recursive call.
	 */
	private static void checkEachItemWithCaseNumber(String name, String format, Object value, Object item, int caseNumber) throws CheckFieldException {
		// A null item is reported like a missing mandatory value.
		if(item == null)
			throw new CheckFieldException("Missing Parameter", name, EExceptionType.MISSING_VALUE);
		// CHECK: if string -> check string
		if(item instanceof String) {	
			checkFieldWithCaseNumber(EFieldType.STRING, name, format, item, caseNumber);
		} else

			// CHECK: if collection -> recursive
			if(item instanceof Collection) {
				checkCollectionFieldWithCaseNumber(EFieldType.COLLECTION, name, format, item, caseNumber);
			} else
				
				// CHECK: if map -> recursive
				if(item instanceof Map) {		
					checkMapFieldWithCaseNumber(name, format, item, caseNumber);
				} else
					
					// CHECK: if not wrapper -> recursive
					if(!isWrapperType(item.getClass())) {
						// A nested bean inside a collection is checked only on fields tagged with
						// this case number.
						validateValue(item, caseNumber);
					}
	}
	
	/*
	 * ====================================================================================
	 * HELP methods
	 * ====================================================================================
	 */
	
	private final static Set<Class<?>> WRAPPER_TYPES = getWrapperTypes();
	
	/**
	 * Uses an exact class match; the boxed types are final, so no subclass can slip past this
	 * check.
	 */
	private static boolean isWrapperType(Class<?> clazz){
		return WRAPPER_TYPES.contains(clazz);
	}

	/**
	 * Lists only the boxed classes because reflection and generic collections always hand
	 * primitives over in boxed form, for example an int element arriving as an Integer.
	 */
	private static Set<Class<?>> getWrapperTypes(){
		Set<Class<?>> ret = new HashSet<Class<?>>();
		ret.add(Boolean.class);
		ret.add(Character.class);
		ret.add(Byte.class);
		ret.add(Short.class);
		ret.add(Integer.class);
		ret.add(Long.class);
		ret.add(Float.class);
		ret.add(Double.class);
		ret.add(Void.class);
		return ret;
	}
}
