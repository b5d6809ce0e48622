package shared;

import java.util.Objects;

/** R8 outlines of a data class hashCode step ((hash + field hash, 0 for null) * multiplier) and toString ending (append value and suffix, build). */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int addHash(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static String appendAndClose(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
