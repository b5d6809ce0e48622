/*
 * Pairs a cached value with the size charged for it at insertion, so removal subtracts the same
 * amount.
 */
package app.image.util;

public final class SizedValue {
    public final Object value;
    public final int size;

    public SizedValue(int size, Object value) {
        this.value = value;
        this.size = size;
    }
}
