package stringhelpers;

/** R8 outline of a data class toString ending: append the last value and the closing text, then build. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String appendAll(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
