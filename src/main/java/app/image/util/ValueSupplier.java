/*
 * Single-method source of a value, which MemoizedSupplier wraps to compute it once.
 */
package app.image.util;

public interface ValueSupplier {
    Object get();
}
