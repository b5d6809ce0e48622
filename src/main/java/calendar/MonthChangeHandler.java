/*
 * Handles navigation in a CalendarDialogFragment, with kind choosing the role. Kind 0 receives the
 * month the calendar has scrolled to and runs a SwitchTask with it, ignoring any exception. Any
 * other kind receives a value picked from the month or year list and scrolls the calendar to the
 * matching month. The fragment's viewMode decides whether that value is a month name or a year,
 * and the other half is read from the top bar. The fragment's calendarTopBarView and calendarView
 * must be set first, or an UninitializedPropertyAccessException is thrown.
 */
package calendar;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.view.CalendarView;

import java.time.YearMonth;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.selratra.sdk.uikit.view.CalendarTopBarView;

import app.ui.list2.SelectableValue;
import app.selratra.parcel.SwitchTask;

public final class MonthChangeHandler implements Function1 {
    public final int kind;
    public final CalendarDialogFragment fragment;

    public MonthChangeHandler(CalendarDialogFragment calendarDialogFragment, int i) {
        this.kind = i;
        this.fragment = calendarDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                CalendarMonth it = (CalendarMonth) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The fragment and the scrolled-to month go to a SwitchTask built with code 11,
                // which runs at once.
                SwitchTask task = new SwitchTask(this.fragment, 11, it);
                try {
                    task.invoke();
                } catch (Exception unused) {
                    // Failures while handling the scrolled month are ignored.
                }
                return Unit.INSTANCE;
            }
            default: {
                SelectableValue it2 = (SelectableValue) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                String value = it2.value;
                CalendarDialogFragment receiver = this.fragment;
                // Ordinal 0 treats the picked value as a month name and ordinal 1 as a year; any
                // other ordinal throws.
                int ordinal = receiver.viewMode.ordinal();
                int index = -1;
                int position = 0;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The picked value is a year; the month comes from the top bar.
                    for (SelectableValue item : (ArrayList<SelectableValue>) receiver.buildMonthItems()) {
                        String month = item.value;
                        CalendarTopBarView calendarTopBarView = receiver.calendarTopBarView;
                        if (calendarTopBarView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("calendarTopBarView");
                            throw null;
                        }
                        if (Intrinsics.areEqual(month, calendarTopBarView.getMonth())) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                    // If the top bar's month is not in the list, index stays -1 and monthNumber
                    // becomes 0, which YearMonth.of rejects with a DateTimeException.
                    int monthNumber = index + 1;
                    // toIntOrNull gives null for text that is not a number, and then the calendar
                    // does not scroll.
                    Number year = StringsKt.toIntOrNull(value);
                    if (year != null) {
                        int yearValue = year.intValue();
                        CalendarView calendarView = receiver.calendarView;
                        if (calendarView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                            throw null;
                        }
                        YearMonth yearMonth = YearMonth.of(yearValue, monthNumber);
                        Intrinsics.checkNotNullExpressionValue(yearMonth, "of(...)");
                        calendarView.scrollToMonth(yearMonth);
                    }
                } else {
                    // The picked value is a month; the year comes from the top bar.
                    for (SelectableValue item : (ArrayList<SelectableValue>) receiver.buildMonthItems()) {
                        if (Intrinsics.areEqual(item.value, value)) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                    // The same position-plus-one rule is used here, matching the picked value
                    // itself against the month items.
                    int monthNumber2 = index + 1;
                    CalendarTopBarView calendarTopBarView2 = receiver.calendarTopBarView;
                    if (calendarTopBarView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("calendarTopBarView");
                        throw null;
                    }
                    // A null year from the top bar skips the scroll.
                    Number year2 = calendarTopBarView2.getYearAsInt();
                    if (year2 != null) {
                        int yearValue2 = year2.intValue();
                        CalendarView calendarView2 = receiver.calendarView;
                        if (calendarView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                            throw null;
                        }
                        YearMonth yearMonth2 = YearMonth.of(yearValue2, monthNumber2);
                        Intrinsics.checkNotNullExpressionValue(yearMonth2, "of(...)");
                        calendarView2.scrollToMonth(yearMonth2);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
