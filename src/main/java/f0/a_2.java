package f0;

/**
 * A library source object under the name R8 gave it (its library is not identified): r holds the
 * provider it wraps (MemoizedSupplier reads it), and A registers a listener with it.
 */
public abstract class a_2 {
    public Object r;

    /** Registers listener to be told of this source's changes. */
    public abstract void A(Object listener);
}
