package hash;

import java.util.Objects;

/** R8 outline of a data class hashCode step: (hash + field hash, 0 for null) * multiplier. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
