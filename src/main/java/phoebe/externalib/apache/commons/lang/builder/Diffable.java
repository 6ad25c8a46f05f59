package phoebe.externalib.apache.commons.lang.builder;

/**
 * Types that can list their differences against another instance of the same type.
 */
public interface Diffable<T> {

    /**
     * Provides a total diff between this and that of the same type.
     * 
     * @param obj the object to diff against
     * @return the list of differences
     */
    DiffResult diff(T obj);

}
