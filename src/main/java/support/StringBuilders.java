package support;

/** R8 outline of a data class toString ending: appends the last value and the suffix, then builds. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendLast(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
