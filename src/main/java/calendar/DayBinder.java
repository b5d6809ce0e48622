/*
 * Draws one day cell of the calendar dialog when invoked, in one of two ways chosen by kind:
 * single-date picking or range picking. Each run first checks whether the cell's day matches a
 * date still pending in the fragment's arguments. On a match it records the day as picked on the
 * fragment and clears that argument date, so a preselection is used only once. The cell's text,
 * colour, visibility and backgrounds are then reset and styled through DayStyle from today's date
 * and the current pick. Days outside the shown month are hidden.
 */
package calendar;

import android.view.ViewGroup;
import android.widget.TextView;

import app.selratra.ru.selratra.R;

import containers.ComponentContainer;

import enums.EnumOrdinals;

import com.kizitonwose.calendar.core.CalendarDay;

import java.time.LocalDate;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import themes.DarkTheme;

public final class DayBinder implements Function0 {
    /**
     * A value of 0 picks the single-date branch of invoke, and any other value picks the range
     * branch.
     */
    public final int kind;
    public final CalendarDialogFragment fragment;
    public final CalendarDay day;
    public final ComponentContainer container;
    public final DayStyle style;

    public DayBinder(CalendarDialogFragment calendarDialogFragment, CalendarDay calendarDay, ComponentContainer componentContainer, DayStyle dayStyle, int i) {
        this.kind = i;
        this.fragment = calendarDialogFragment;
        this.day = calendarDay;
        this.container = componentContainer;
        this.style = dayStyle;
    }

    @Override
    public final Object invoke() {
        int rangeBgColor;
        switch (this.kind) {
            case 0:
                // Single date selection.
                CalendarDialogFragment receiver = this.fragment;
                CalendarArgs settings = receiver.getSettings();
                LocalDate localDate = receiver.today;
                CalendarDay day = this.day;
                Date selectingDate = settings.selectingDate;
                // On a match the day becomes the picked one in the fragment's monthChangeCallback
                // field, and the argument date is nulled so no later bind picks it again.
                if (selectingDate != null && CalendarDialogFragment.Companion.toUtilDate(day.getDate()).equals(selectingDate)) {
                    receiver.monthChangeCallback = day;
                    receiver.getSettings().selectingDate = null;
                }
                ComponentContainer container = this.container;
                // getClass throws at once if the container is null, before the day is written into
                // it.
                container.getClass();
                Intrinsics.checkNotNullParameter(day, "<set-?>");
                // The container keeps the day it currently shows, so that day can be read back
                // from the view.
                container.day = day;
                DayStyle style = this.style;
                LocalDate date = day.getDate();
                TextView cellText = (TextView) container.container;
                // Every property is reset first, so that any branch below that styles nothing
                // leaves the plain look rather than the look of an earlier bind; 0 is
                // View.VISIBLE.
                cellText.setText(String.valueOf(date.getDayOfMonth()));
                cellText.setTextColor(style.normalColor);
                cellText.setVisibility(0);
                cellText.setBackground(null);
                // Ordinal 1 marks days of the shown month; other days are hidden.
                switch (EnumOrdinals.ordinal(day.getPosition())) {
                    // Handles days of the shown month. Past days are greyed, today takes the
                    // selected style if it is the picked day and the today style otherwise, a
                    // picked future day takes the selected style, and other future days keep the
                    // reset look. Example: today is the 10th and the 12th is picked, so the 9th is
                    // grey, the 10th has the today style and the 12th is selected.
                    case 1:
                        if (date.isEqual(localDate)) {
                            if (Intrinsics.areEqual(receiver.monthChangeCallback, day)) {
                                style.applySelected(cellText);
                                break;
                            } else {
                                style.applyToday(cellText);
                                break;
                            }
                        } else {
                            if (date.isBefore(localDate)) {
                                cellText.setTextColor(style.disabledColor);
                                cellText.setVisibility(0);
                                cellText.setBackground(null);
                            } else if (Intrinsics.areEqual(receiver.monthChangeCallback, day)) {
                                style.applySelected(cellText);
                                break;
                            } else {
                                break;
                            }
                        }
                        break;
                    default:
                        // 8 is View.GONE, so days from the neighbouring months take no space.
                        cellText.setVisibility(8);
                        break;
                }
                return Unit.INSTANCE;
            default:
                // Date range selection.
                DayStyle style2 = this.style;
                // Range mode consumes both argument dates as single mode does, matching each one
                // into its own end of the selection.
                int rangeColor = style2.rangeColor;
                CalendarDialogFragment receiver2 = this.fragment;
                DateRange selection = receiver2.selection;
                LocalDate today = receiver2.today;
                Date dateBegin = receiver2.getSettings().selectingDate;
                CalendarDay day2 = this.day;
                if (dateBegin != null && CalendarDialogFragment.Companion.toUtilDate(day2.getDate()).equals(dateBegin)) {
                    selection.begin = day2;
                    receiver2.getSettings().selectingDate = null;
                }
                Date dateEnd = receiver2.getSettings().selectingDateEnd;
                if (dateEnd != null && CalendarDialogFragment.Companion.toUtilDate(day2.getDate()).equals(dateEnd)) {
                    selection.end = day2;
                    receiver2.getSettings().selectingDateEnd = null;
                }
                ComponentContainer container2 = this.container;
                container2.getClass();
                Intrinsics.checkNotNullParameter(day2, "<set-?>");
                LocalDate date2 = day2.getDate();
                container2.day = day2;
                TextView cellText2 = (TextView) container2.container;
                ViewGroup cellBg = (ViewGroup) container2.content;
                cellText2.setText(String.valueOf(date2.getDayOfMonth()));
                cellText2.setTextColor(style2.normalColor);
                cellText2.setVisibility(0);
                cellText2.setBackground(null);
                cellBg.setBackground(null);
                // These are read after the consumption above, so for a cell that just matched they
                // are already null and the value comes from the selection.
                Date currentBegin = receiver2.getSettings().selectingDate;
                Date currentEnd = receiver2.getSettings().selectingDateEnd;
                selection.getClass();
                // Picked days take precedence over the dates from the arguments.
                CalendarDay calendarDay = selection.begin;
                Date begin = calendarDay != null ? DateRange.toDate(calendarDay.getDate()) : currentBegin;
                CalendarDay calendarDay2 = selection.end;
                Date end = calendarDay2 != null ? DateRange.toDate(calendarDay2.getDate()) : currentEnd;
                boolean isInRange = false;
                // The range test is strict, so the begin and end days are excluded and styled on
                // their own below. Example: begin on the 5th and end on the 8th marks only the 6th
                // and 7th; if either end is unknown, nothing is in range.
                if (begin != null && end != null) {
                    isInRange = DateRange.toDate(date2).compareTo(begin) > 0 && DateRange.toDate(date2).compareTo(end) < 0;
                }
                // This is true while an argument end date has not yet been matched to a cell, and
                // it lets the begin cell draw its connecting fill before selection.end is set.
                boolean isEndSelected = receiver2.getSettings().selectingDateEnd != null;
                switch (EnumOrdinals.ordinal(day2.getPosition())) {
                    case 1:
                        // For today only the in-range and begin cases are checked, so a range that
                        // ends today shows the today style, not the end badge.
                        if (date2.isEqual(today)) {
                            if (isInRange) {
                                cellText2.setTextColor(rangeColor);
                                cellText2.setBackground(style2.currentRangeDrawable());
                                cellBg.setBackground(style2.currentRangeDrawable());
                                break;
                            } else if (Intrinsics.areEqual(date2, selection.begin != null ? selection.begin.getDate() : null)) {
                                // With no end picked or pending, the begin cell draws only its
                                // badge; otherwise cellBg also gets the range fill, joining it to
                                // the band.
                                if (selection.end == null && !isEndSelected) {
                                    style2.applyRangeBegin(cellText2, null);
                                    break;
                                } else {
                                    style2.applyRangeBegin(cellText2, cellBg);
                                    break;
                                }
                            } else {
                                style2.applyToday(cellText2);
                                break;
                            }
                        } else {
                            // The past-day check comes before the range check, so past dates are
                            // greyed even when they lie inside the range.
                            if (date2.isBefore(today)) {
                                cellText2.setTextColor(style2.disabledColor);
                                cellText2.setVisibility(0);
                                cellText2.setBackground(null);
                            } else if (isInRange) {
                                cellText2.setTextColor(rangeColor);
                                cellText2.setBackground(style2.currentRangeDrawable());
                                cellBg.setBackground(style2.currentRangeDrawable());
                                break;
                            } else if (Intrinsics.areEqual(date2, selection.begin != null ? selection.begin.getDate() : null)) {
                                if (selection.end == null && !isEndSelected) {
                                    style2.applyRangeBegin(cellText2, null);
                                    break;
                                } else {
                                    style2.applyRangeBegin(cellText2, cellBg);
                                    break;
                                }
                            } else {
                                // The end badge goes on the text view only, and cellBg stays
                                // empty, unlike the begin cell.
                                if (date2.equals(selection.end != null ? selection.end.getDate() : null) && !Intrinsics.areEqual(selection.end, selection.begin)) {
                                    cellText2.setTextColor(style2.edgeColor);
                                    CalendarDialogFragment calendarDialogFragment = style2.owner;
                                    if (calendarDialogFragment.getSettings().theme instanceof DarkTheme) {
                                        // The end badge drawable is chosen by the theme, as
                                        // DayStyle does for its own drawables.
                                        rangeBgColor = R.drawable.background_calendar_day_cell_range_end_dark;
                                    } else {
                                        rangeBgColor = R.drawable.background_calendar_day_cell_range_end;
                                    }
                                    cellText2.setBackground(calendarDialogFragment.requireContext().getDrawable(rangeBgColor));
                                    break;
                                }
                            }
                        }
                        break;
                    default:
                        cellText2.setVisibility(8);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
