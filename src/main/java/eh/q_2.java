package eh;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.collectionSizeOrDefault under the names R8 gave it; hands on to kotlin.collections.CollectionsKt. */
public final class q_2 {
    private q_2() {
    }

    /** CollectionsKt.collectionSizeOrDefault: the size of a Collection, otherwise defaultSize. */
    public static int T(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
