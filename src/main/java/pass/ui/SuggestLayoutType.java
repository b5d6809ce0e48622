package pass.ui;

/** How a suggestion list lays out its chips: ROW keeps them in one horizontal line, FLEX wraps them over several lines. */
public enum SuggestLayoutType {
    ROW,
    FLEX
}
