package calendar;

/**
 * How a selection dialog lays out its items: a vertical list of lines, or rows of chips that wrap
 * (FLEX, the name SelectionArgs gives it). The item layouts follow the ordinal: 0 a line, 1 a chip.
 */
public enum DisplayType {
    VERTICAL_LIST,
    HORIZONTAL_LIST;

    public static final DisplayType FLEX = HORIZONTAL_LIST;
}
