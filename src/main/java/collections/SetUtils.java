package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's SetsKt.setOf under the name the files use; hands on to kotlin.collections.SetsKt. */
public final class SetUtils {
    private SetUtils() {
    }

    /** SetsKt.setOf. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}
