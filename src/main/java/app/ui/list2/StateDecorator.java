package app.ui.list2;

/**
 * Holds whether the state decoration is shown. StateValue creates one with true when flag 0x10 is
 * set.
 */
public final class StateDecorator {
    public final boolean show;

    public StateDecorator(boolean show) {
        this.show = show;
    }
}
