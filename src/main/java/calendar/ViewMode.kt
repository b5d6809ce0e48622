package calendar

/** Which list the calendar dialog shows over the month grid: months or years. */
enum class ViewMode {
    MONTH,
    YEAR,
}
