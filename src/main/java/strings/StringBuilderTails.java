package strings;

/** R8 outline of a data class toString ending: append the last value and the closing character, then build. */
public final class StringBuilderTails {
    private StringBuilderTails() {
    }

    public static String appendAndClose(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
