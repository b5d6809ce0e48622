package keypad;

/** Maker of the PIN pad's key holders; the pin pad adapter keeps one, built with its flags. */
public final class KeyHolderFactory {
    public final int flags;

    public KeyHolderFactory(int flags) {
        this.flags = flags;
    }
}
