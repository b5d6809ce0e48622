package d2;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/** R8 outline class: data class hashCode steps, toString ending, and Intrinsics.checkNotNullParameter. */
public final class b_2 {
    private b_2() {
    }

    /** (hash + value's hash, 0 for null) * multiplier. */
    public static int d(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** (hash + list's hash) * multiplier. */
    public static int e(List<?> list, int hash, int multiplier) {
        return (hash + Objects.hashCode(list)) * multiplier;
    }

    /** Appends value and suffix and returns the text. */
    public static String o(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void s(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
