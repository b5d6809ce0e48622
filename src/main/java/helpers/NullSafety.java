/*
 * Gives Java callers Kotlin's null and equality checks as static calls that pass their arguments
 * straight to Intrinsics, so each one throws or returns exactly as Intrinsics does.
 */
package helpers;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name NullSafety; each member hands on to kotlin.jvm.internal.Intrinsics. */
public final class NullSafety {
    /**
     * Private, so the class holds only static helpers and no instance is ever made.
     */
    private NullSafety() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitialized(String propertyName) {
        // Always throws, so code after a call to this method is never reached.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
