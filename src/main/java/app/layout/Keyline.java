/*
 * Mutable pair of float bounds, start and end, both zero at first.
 */
package app.layout;

public final class Keyline {
    public float start;
    public float end;

    public Keyline() {
    }

    public Keyline(int ignored) {
    }
}
