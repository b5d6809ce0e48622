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

    /** Two decorators are equal when both show or both hide, as StateValue's equals needs. */
    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof StateDecorator && this.show == ((StateDecorator) obj).show);
    }

    @Override
    public int hashCode() {
        return this.show ? 1231 : 1237;
    }
}
