package hashing;

import java.util.List;
import java.util.Objects;

/** R8 outline of a data class hashCode step: adds a field's hash (0 for null) to the running hash, then multiplies. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int hashWith(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int mix(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int addString(int hash, int multiplier, String value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int addList(List<?> list, int hash, int multiplier) {
        return (hash + Objects.hashCode(list)) * multiplier;
    }
}
