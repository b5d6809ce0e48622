/*
 * Static wrappers that let Java callers reach Kotlin's equality and null checks through one class.
 * Every method passes its arguments through unchanged and returns or throws whatever Intrinsics
 * does.
 */
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name Checks; each member hands on to kotlin.jvm.internal.Intrinsics. */
public final class Checks {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private Checks() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        // Null-safe: true when both are null, otherwise the result of first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkNotNullParameter(Object value, String paramName) {
        // Throws when value is null, with paramName in the message.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkParameterNotNull(Object value, String paramName) {
        // Same behaviour as checkNotNullParameter; only the method name differs.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.throwUninitializedProperty. */
    public static void throwUninitializedProperty(String propertyName) {
        // Always throws, so code after a call to this method is never reached.
        Intrinsics.throwUninitializedProperty(propertyName);
    }
}
