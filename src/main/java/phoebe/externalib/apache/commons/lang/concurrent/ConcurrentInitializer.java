/*
 * Contract whose get returns a T or throws ConcurrentException.
 */
package phoebe.externalib.apache.commons.lang.concurrent;

public interface ConcurrentInitializer<T> {

    T get() throws ConcurrentException;
}
