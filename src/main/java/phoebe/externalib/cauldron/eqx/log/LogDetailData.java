/*
 * Marker annotation with no attributes, kept at runtime and allowed on fields and types.
 */
package phoebe.externalib.cauldron.eqx.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface LogDetailData {

}
