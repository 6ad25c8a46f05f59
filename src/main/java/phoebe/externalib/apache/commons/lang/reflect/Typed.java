/*
 * Contract exposing one java.lang.reflect.Type through getType.
 */
package phoebe.externalib.apache.commons.lang.reflect;

import java.lang.reflect.Type;

public interface Typed<T> {

    Type getType();
}
