/*
 * Contract producing a java.text.Format from a name, an arguments string and a Locale.
 */
package phoebe.externalib.apache.commons.lang.text;

import java.text.Format;
import java.util.Locale;

public interface FormatFactory {

    Format getFormat(String name, String arguments, Locale locale);
}
