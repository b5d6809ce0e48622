package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's SetsKt.setOf under the name SetFactory.of; hands on to kotlin.collections.SetsKt. */
public final class SetFactory {
    private SetFactory() {
    }

    /** SetsKt.setOf. */
    @SafeVarargs
    public static <T> Set<T> of(T... elements) {
        return SetsKt.setOf(elements);
    }
}
