package builders;

/** R8 outline of a data class toString ending: appends an int field and the suffix, then builds. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
