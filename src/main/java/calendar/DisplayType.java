package calendar;

/** How a selection dialog lays out its items: a vertical list, a horizontal list, or a flexbox of chips. */
public enum DisplayType {
    VERTICAL_LIST,
    HORIZONTAL_LIST,
    FLEX
}
