/*
 * Holds the begin and end days picked in range mode, either of which may be null. The day binder
 * fills these fields and reads them while drawing cells. toDate turns a LocalDate into a Date for
 * comparison with the dialog's argument dates.
 */
package calendar;

import java.time.LocalDate;
import java.time.ZoneId;

import java.util.Date;

import com.kizitonwose.calendar.core.CalendarDay;

import kotlin.jvm.internal.Intrinsics;

public final class DateRange {
    public CalendarDay begin;
    public CalendarDay end;

    public static Date toDate(LocalDate date) {
        // The instant is midnight at the start of the day in ZoneId.systemDefault, so the same
        // LocalDate gives different instants in different device time zones.
        Date date2 = Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
        Intrinsics.checkNotNullExpressionValue(date2, "from(...)");
        return date2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DateRange) {
                DateRange dateRange = (DateRange) obj;
                // Two ranges are equal when both ends match, and two nulls count as a match.
                return Intrinsics.areEqual(this.begin, dateRange.begin) && Intrinsics.areEqual(this.end, dateRange.end);
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Range(begin=" + this.begin + ", end=" + this.end + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.begin == null ? 0 : this.begin.hashCode();
        return (result * 31) + (this.end != null ? this.end.hashCode() : 0);
    }
}
