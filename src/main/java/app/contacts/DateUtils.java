/*
 * Converts between epoch milliseconds and UTC timestamp strings. Two shared formatters are guarded
 * by one lock, because SimpleDateFormat instances keep mutable state between calls. Parsing tries
 * the "T"-separated form first and then the space-separated form. Callers choose either an
 * exception on failure or a Long.MAX_VALUE sentinel.
 */
package app.contacts;

import app.ui5.EventParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils {
    public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public static final SimpleDateFormat fallbackFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Every use of either formatter must hold this monitor, including the fallback parse.
     */
    public static final Object lock = new Object();

    static {
        // UTC is fixed so output does not depend on the device zone; for example, 0 formats as
        // "1970-01-01T00:00:00".
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        fallbackFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String formatTimestamp(long j) {
        String format;
        synchronized (lock) {
            format = isoFormat.format(new Date(j));
        }
        return format;
    }

    /**
     * Null input is rejected up front. Any failure from either format, including the fallback's
     * own ParseException, is rewrapped with error offset -1 and the input echoed in the message.
     */
    public static long parseTimestamp(String str) throws ParseException {
        if (str != null) {
            try {
                synchronized (lock) {
                    try {
                        return isoFormat.parse(str).getTime();
                    } catch (ParseException unused) {
                        return fallbackFormat.parse(str).getTime();
                    }
                }
            } catch (Exception e) {
                throw new ParseException(EventParams.concat("Unexpected issue when attempting to parse ", str, " - ").append(e.getMessage()).toString(), -1);
            }
        } else {
            throw new ParseException("Unable to parse null timestamp", -1);
        }
    }

    /**
     * Unparseable or null input maps to Long.MAX_VALUE, so such values compare as later than any
     * real timestamp.
     */
    public static long parseTimestampOrMax(String str) {
        try {
            return parseTimestamp(str);
        } catch (ParseException unused) {
            return Long.MAX_VALUE;
        }
    }
}
