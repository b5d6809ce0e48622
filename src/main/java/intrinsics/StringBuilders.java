package intrinsics;

/** R8 outline of a data class toString ending: appends the last value and the suffix, then builds. */
public class StringBuilders {
    protected StringBuilders() {
    }

    public static String appendAndClose(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
