package phoebe.externalib.cauldron.eqx.log;

import phoebe.externalib.com.google.gson.ExclusionStrategy;
import phoebe.externalib.com.google.gson.FieldAttributes;

/**
 * Keeps a field only where the field or its declaring class carries {@link LogDetailData}, so
 * bookkeeping fields such as start and end times stay out of the common log.
 */
public class DetailLogExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes field) {

        return field.getAnnotation(LogDetailData.class) == null
                && !field.getDeclaringClass().isAnnotationPresent(LogDetailData.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {

        return false;
    }
}
