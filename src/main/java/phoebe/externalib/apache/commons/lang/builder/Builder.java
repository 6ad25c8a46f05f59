/*
 * Generic contract with one method, build, returning a T.
 */
package phoebe.externalib.apache.commons.lang.builder;

public interface Builder<T> {

    T build();
}
