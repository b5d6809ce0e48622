package datahelpers;

import java.util.Objects;

/** R8 outlines of a data class hashCode step ((hash + field hash, 0 for null) * multiplier) and toString ending (append value and suffix, build). */
public final class DataClassHelper {
    private DataClassHelper() {
    }

    public static int hashStep(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static String appendAndClose(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
