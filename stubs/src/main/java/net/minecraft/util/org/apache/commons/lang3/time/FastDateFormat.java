/*
 * Offers only one getInstance overload and format(long), unlike the commons-lang3 class with its
 * many methods.
 */
package net.minecraft.util.org.apache.commons.lang3.time;

import java.util.Locale;
import java.util.TimeZone;

/** Stand-in for the commons-lang3 copy that the 1.7.10 server shades: hands on to commons-lang3. */
public class FastDateFormat {

    private final org.apache.commons.lang3.time.FastDateFormat format;

    private FastDateFormat(org.apache.commons.lang3.time.FastDateFormat format) {
        this.format = format;
    }

    public static FastDateFormat getInstance(String pattern, TimeZone timeZone, Locale locale) {
        return new FastDateFormat(org.apache.commons.lang3.time.FastDateFormat.getInstance(pattern, timeZone, locale));
    }

    public String format(long millis) {
        return format.format(millis);
    }
}
