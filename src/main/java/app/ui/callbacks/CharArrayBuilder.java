package app.ui.callbacks;

import java.util.Arrays;

/** A growable char buffer (MultiCallback's appendChar writes into it): chars holds size used characters. */
public final class CharArrayBuilder {
    public char[] chars = new char[16];
    public int size;

    /** Grows chars so that additional characters fit after oldSize, at least doubling; returns oldSize. */
    public int ensureCapacity(int oldSize, int additional) {
        int newSize = oldSize + additional;
        if (chars.length <= newSize) {
            chars = Arrays.copyOf(chars, Math.max(newSize, oldSize * 2));
        }
        return oldSize;
    }
}
