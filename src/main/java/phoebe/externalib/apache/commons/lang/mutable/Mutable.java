/*
 * Contract for reading and replacing a single value of type T.
 */
package phoebe.externalib.apache.commons.lang.mutable;

public interface Mutable<T> {

    T getValue();

    void setValue(T value);
}
