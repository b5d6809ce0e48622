/*
 * Date parsing and formatting helpers built on SimpleDateFormat. Each call creates a new
 * formatter, so no formatter instance is shared between calls or threads. Server times are read
 * with the fixed pattern dd.MM.yyyy HH:mm and then written out with a pattern the caller supplies.
 * Parse failures become null or an empty string instead of exceptions.
 */
package app.ui.helpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateFormats {
    /**
     * Both constants hold the same Russian locale. LOCALE is the one the formatters use, so month
     * and day names come out in Russian.
     */
    public static final Locale PT_LOCALE = new Locale("ru");
    public static final Locale LOCALE = DateFormats.PT_LOCALE;

    public static final String formatServerTime(String serverTime, String pattern) {
        Intrinsics.checkNotNullParameter(serverTime, "serverTime");
        Date date = parseDate(serverTime, "dd.MM.yyyy HH:mm");
        if (date != null) {
            String format = new SimpleDateFormat(pattern, LOCALE).format(date);
            if (format != null) {
                return format;
            }
        }
        // Input that cannot be parsed yields an empty string, not null.
        return "";
    }

    public static final String formatDate(Date date, String pattern) {
        Intrinsics.checkNotNullParameter(date, "date");
        String format = new SimpleDateFormat(pattern, LOCALE).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final Date parseDate(String serverTime, String pattern) {
        Intrinsics.checkNotNullParameter(serverTime, "serverTime");
        try {
            // A malformed string, or a pattern SimpleDateFormat rejects, lands in the catch and
            // returns null. Because the formatter is lenient by default, out-of-range fields may
            // roll over instead of failing.
            return new SimpleDateFormat(pattern, LOCALE).parse(serverTime);
        } catch (Exception unused) {
            return null;
        }
    }

    public static final String toMonthYear(String date) {
        try {
            // Uses the device's default locale for both formats, unlike the other helpers, which
            // use LOCALE.
            DateFormat sourceFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            DateFormat targetFormat = new SimpleDateFormat("MM/yyyy", Locale.getDefault());
            Date parsed = sourceFormat.parse(date);
            if (parsed != null) {
                return targetFormat.format(parsed);
            }
        } catch (Exception unused) {
            // unparsable input yields null
        }
        return null;
    }
}
