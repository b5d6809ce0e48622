package header;

/** The action a list header row carries, named by kind (5 is the vote row's header). */
public final class HeaderAction {
    public final int kind;

    public HeaderAction(int kind) {
        this.kind = kind;
    }
}
