/*
 * Carries the calendar dialog's settings: a preselected start and end date, an earliest date, the
 * selection mode and the theme. The two preselected dates are mutable because the day binder sets
 * each one to null once it has matched it to a calendar cell. After that, later binds read the
 * picked days instead. Equality and hashing cover all five fields.
 */
package calendar;

import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import themes.Theme;

public final class CalendarArgs implements Serializable {
    public Date selectingDate;
    public Date selectingDateEnd;
    public final Date minDate;
    public final CalendarMode mode;
    public final Theme theme;

    public CalendarArgs(Date selectingDate, Date selectingDateEnd, Date minDate, CalendarMode mode, Theme theme) {
        // Only the theme is checked for null; a null date means nothing is preselected or no lower
        // bound is set.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.selectingDate = selectingDate;
        this.selectingDateEnd = selectingDateEnd;
        this.minDate = minDate;
        this.mode = mode;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarArgs)) {
            return false;
        }
        CalendarArgs args = (CalendarArgs) o;
        if (!Intrinsics.areEqual(selectingDate, args.selectingDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectingDateEnd, args.selectingDateEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(minDate, args.minDate)) {
            return false;
        }
        if (mode != args.mode) {
            return false;
        }
        if (!Intrinsics.areEqual(theme, args.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into the hash with a multiplier of 31, in declaration order, and a
        // null date adds zero.
        int result = (selectingDate == null ? 0 : selectingDate.hashCode()) * 31;
        result = (result + (selectingDateEnd == null ? 0 : selectingDateEnd.hashCode())) * 31;
        result = (result + (minDate != null ? minDate.hashCode() : 0)) * 31;
        result = (mode.hashCode() + result) * 31;
        return theme.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Arg(selectingDate=" + selectingDate + ", selectingDateEnd=" + selectingDateEnd + ", minDate="
                + minDate + ", mode=" + mode + ", theme=" + theme + ")";
    }
}
