package values;

/** Supplies one value on request. */
public interface ValueSupplier {
    Object getValue();
}
