package app.text;

/** R8 outline of a string concatenation: the prefix followed by the number. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
