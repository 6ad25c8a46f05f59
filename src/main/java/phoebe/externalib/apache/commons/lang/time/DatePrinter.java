/*
 * Contract for formatting millis, Date or Calendar, each as a returned String or appended to a
 * caller's StringBuffer. It adds an Object form taking a FieldPosition, plus getters for pattern,
 * time zone and locale.
 */
package phoebe.externalib.apache.commons.lang.time;

import java.text.FieldPosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DatePrinter {

    String format(long millis);

    String format(Date date);

    String format(Calendar calendar);

    StringBuffer format(long millis, StringBuffer buf);

    StringBuffer format(Date date, StringBuffer buf);

    StringBuffer format(Calendar calendar, StringBuffer buf);

    String getPattern();

    TimeZone getTimeZone();

    Locale getLocale();

    StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos);
}
