package values;

/** A holder of one value, read by the mapping callbacks that turn it into its text. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
