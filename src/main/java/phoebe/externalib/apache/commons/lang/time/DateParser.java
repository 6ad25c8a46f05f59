/*
 * Contract for parsing text into a Date, either throwing ParseException or working through a
 * ParsePosition, plus getters for pattern, time zone and locale.
 */
package phoebe.externalib.apache.commons.lang.time;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DateParser {

    Date parse(String source) throws ParseException;

    Date parse(String source, ParsePosition pos);

    String getPattern();

    TimeZone getTimeZone();

    Locale getLocale();

    Object parseObject(String source) throws ParseException;

    Object parseObject(String source, ParsePosition pos);
}
