/*
 * Holds the colours used to draw day cells, resolved once from the dialog's theme and context when
 * the object is built. Its methods paint a cell's TextView as today, selected or range begin, or
 * return the in-range fill. Each drawable has a dark variant, used when the theme is a DarkTheme,
 * and a light one otherwise. The constructor and every method call requireContext on the owning
 * fragment, so they throw unless it is attached.
 */
package calendar;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import app.selratra.ru.selratra.R;

import themes.DarkTheme;

public final class DayStyle implements yf.e_2 {
    public final int disabledColor;
    public final int edgeColor;
    public final int normalColor;
    public final CalendarDialogFragment owner;
    public final int rangeColor;
    public final int selectedColor;
    public final int todayColor;

    public DayStyle(CalendarDialogFragment receiver) {
        this.owner = receiver;
        this.disabledColor = receiver.getSettings().theme.getDisabledColor(receiver.requireContext());
        this.normalColor = receiver.getSettings().theme.getNormalColor(receiver.requireContext());
        // Today's text and in-range text both use the theme's accent colour.
        this.todayColor = receiver.getSettings().theme.getAccentColor(receiver.requireContext());
        // The selected text colour comes from the app's colour resources, chosen by theme type,
        // not from a Theme getter.
        this.selectedColor = receiver.requireContext().getColor(receiver.getSettings().theme instanceof DarkTheme ? R.color.colorCalendarTextDaySelectingDark : R.color.colorCalendarTextDaySelecting);
        this.rangeColor = receiver.getSettings().theme.getAccentColor(receiver.requireContext());
        // White text is used for the begin and end badges, drawn over their filled backgrounds.
        this.edgeColor = receiver.requireContext().getColor(R.color.white);
    }

    /**
     * Paints the range-begin badge on tv. When cellView is given, it also fills that view with the
     * in-range drawable so the band runs on toward the end; the day binder passes null when no end
     * exists yet.
     */
    public final void applyRangeBegin(TextView tv, ViewGroup cellView) {
        int rangeBeginRes;
        tv.setTextColor(this.edgeColor);
        CalendarDialogFragment calendarDialogFragment = this.owner;
        if (calendarDialogFragment.getSettings().theme instanceof DarkTheme) {
            rangeBeginRes = R.drawable.background_calendar_day_cell_range_begin_dark;
        } else {
            rangeBeginRes = R.drawable.background_calendar_day_cell_range_begin;
        }
        tv.setBackground(calendarDialogFragment.requireContext().getDrawable(rangeBeginRes));
        if (cellView != null) {
            cellView.setBackground(currentRangeDrawable());
        }
    }

    public final void applyToday(TextView tv) {
        int todayRes;
        tv.setTextColor(this.todayColor);
        CalendarDialogFragment calendarDialogFragment = this.owner;
        if (calendarDialogFragment.getSettings().theme instanceof DarkTheme) {
            todayRes = R.drawable.background_calendar_day_cell_current_dark;
        } else {
            todayRes = R.drawable.background_calendar_day_cell_current;
        }
        tv.setBackground(calendarDialogFragment.requireContext().getDrawable(todayRes));
    }

    public final void applySelected(TextView tv) {
        int selectingRes;
        tv.setTextColor(this.selectedColor);
        CalendarDialogFragment calendarDialogFragment = this.owner;
        if (calendarDialogFragment.getSettings().theme instanceof DarkTheme) {
            selectingRes = R.drawable.background_calendar_day_cell_selecting_dark;
        } else {
            selectingRes = R.drawable.background_calendar_day_cell_selecting;
        }
        tv.setBackground(calendarDialogFragment.requireContext().getDrawable(selectingRes));
    }

    /**
     * Fetches the in-range drawable again on each call, so the text and the cell background each
     * get their own lookup.
     */
    public final Drawable currentRangeDrawable() {
        int rangeRes;
        CalendarDialogFragment calendarDialogFragment = this.owner;
        if (calendarDialogFragment.getSettings().theme instanceof DarkTheme) {
            rangeRes = R.drawable.background_calendar_day_cell_current_range_dark;
        } else {
            rangeRes = R.drawable.background_calendar_day_cell_current_range;
        }
        return calendarDialogFragment.requireContext().getDrawable(rangeRes);
    }
}
