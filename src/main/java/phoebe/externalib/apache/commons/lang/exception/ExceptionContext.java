/*
 * Contract for labelled context values: add and set return the context for chaining, and lookups
 * give all values or the first one per label. It also exposes the labels, the entries and a
 * formatted message.
 */
package phoebe.externalib.apache.commons.lang.exception;

import java.util.List;
import java.util.Set;

import phoebe.externalib.apache.commons.lang.tuple.Pair;

public interface ExceptionContext {

    ExceptionContext addContextValue(String label, Object value);

    ExceptionContext setContextValue(String label, Object value);

    List<Object> getContextValues(String label);

    Object getFirstContextValue(String label);

    Set<String> getContextLabels();

    List<Pair<String, Object>> getContextEntries();

    String getFormattedExceptionMessage(String baseMessage);
}
