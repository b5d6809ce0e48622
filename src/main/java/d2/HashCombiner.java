/*
 * Static helpers for data class hashCode and toString. Each hash step adds the value's hash, 0 for
 * null, and then multiplies. Each toString helper appends a value and a closing character and
 * returns the text.
 */
package d2;

import java.util.List;
import java.util.Objects;

/** R8 outlines of data class hashCode steps ((hash + field hash, 0 for null) * multiplier) and toString endings (append value and suffix, build). */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int addHash(int hash, int multiplier, Object value) {
        // With hash 0, multiplier 31 and value "a" (hash 97), the result is 97 * 31 = 3007;
        // overflow wraps silently in int arithmetic.
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int addListHash(List<?> list, int hash, int multiplier) {
        return (hash + Objects.hashCode(list)) * multiplier;
    }

    public static int combineList(List<?> list, int hash, int multiplier) {
        return (hash + Objects.hashCode(list)) * multiplier;
    }

    public static String appendValueEnd(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
