package calendar;

/** What the calendar dialog selects: one day or a range of days. */
public enum CalendarMode {
    SINGLE,
    RANGE
}
