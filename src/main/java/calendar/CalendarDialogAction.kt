/*
 * Wraps one calendar dialog operation, chosen by kind, as a no-argument function over a
 * CalendarDialogFragment. Kinds 0 and 1 step the view a month forward or back, and 2 and 3 switch
 * the value list to months or years. Kind 4 returns the fragment's arguments, kinds 5 to 7 fire
 * callbacks, and any other kind refreshes the calendar.
 */
package calendar

import java.time.YearMonth

class CalendarDialogAction(val fragment: CalendarDialogFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Steps from the first visible month, so month M scrolls to M plus one; if no month is
            // visible, nothing scrolls.
            0 -> {
                fragment.calendarView.findFirstVisibleMonth()
                    ?.let { fragment.calendarView.scrollToMonth(it.yearMonth.plusMonths(1L)) }
                Unit
            }

            1 -> {
                fragment.calendarView.findFirstVisibleMonth()?.let {
                    val monthX = it.yearMonth
                    fragment.calendarView.scrollToMonth(monthX.minusMonths(1L))
                }
                Unit
            }

            2 -> {
                fragment.apply {
                    viewMode = ViewMode.MONTH
                    toggleValuesVisibility()
                    calendarValueListView.setItems(buildMonthItems())
                }
                Unit
            }

            3 -> {
                fragment.apply {
                    viewMode = ViewMode.YEAR
                    toggleValuesVisibility()
                    calendarValueListView.setItems(buildYearItems())
                }
                Unit
            }

            // This is the only kind that returns a value; if the arguments are absent, the cast
            // throws.
            4 -> fragment.arguments?.getSerializable("arg_value") as CalendarArgs

            5 -> {
                fragment.apply {
                    // Both change callbacks are cleared before the redraw, and monthCallback runs
                    // last.
                    yearChangeCallback = null
                    monthChangeCallback = null
                    calendarView.notifyCalendarChanged()
                    monthCallback.invoke()
                }
                Unit
            }

            6 -> {
                fragment.dayCallback.invoke()
                Unit
            }

            7 -> {
                fragment.yearCallback.invoke()
                Unit
            }

            else -> {
                fragment.refreshCalendar()
                Unit
            }
        }
    }
}
