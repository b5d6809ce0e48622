/*
 * Holds a single shared EmptyHolder instance, EMPTY, which carries no state.
 */
package app.net.http2;

public final class EmptyHolder {
    public static final EmptyHolder EMPTY = new EmptyHolder();
}
