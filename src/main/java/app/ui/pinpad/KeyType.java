package app.ui.pinpad;

/** Kind of a PIN pad key; code is the list view type its holder is made for. */
public enum KeyType {
    DIGIT(0),
    TEXT(-1),
    ICON(-2),
    EMPTY(-3);

    public final int code;

    KeyType(int code) {
        this.code = code;
    }
}
