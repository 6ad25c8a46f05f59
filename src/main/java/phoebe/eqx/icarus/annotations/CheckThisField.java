package phoebe.eqx.icarus.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import phoebe.eqx.icarus.enums.EFieldType;

/**
 * <b>This a a optional annotation for check XML input data at runtime</b><br>
 * This annotation for check data at each application interface field at runtime (e.g. pattern, size, etc.)
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckThisField{
	
	/**
	 * <b>Data type of field </b><br>
	 * @return {@link EFieldType} type of field
	 */
	public EFieldType fieldType() default EFieldType.STRING;
	
	/**
	 * <b>Field is mandatory?<b>For XML parsing<br>
	 * @return {@code true} if mandatory field is missing, application will not accept incoming data.
	 * <br>
	 *         {@code false } if optional field is missing
	 */
	public boolean isMandatory() default true;
	
	/**
	 * <b>Field name to check</b><br>
	 * 
	 * @return {@code String} name of field, if you let this blank, system will use field name in class
	 */	
	public String name() default "";
	
	/**
	 * <b>Pattern of data format</b><br>
	 * Used to check data format at runtime
	 * @return Regular express (regEx) for check pattern of data
	 */	
	public String format() default ".+";
	
	/**
	 * <b>Case number for check data according pattern</b><br>
	 * 
	 * @return {@code int[]} array of case number, not validate if let this blank.
	 */
	public int[] caseNumber() default {};
}
