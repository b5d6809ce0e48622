package eh;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList under the name R8 gave it; the field q is kotlin.collections.EmptyList.INSTANCE. */
public final class u_2 {
    /** CollectionsKt.emptyList(), the EmptyList.INSTANCE singleton. */
    public static final List q = CollectionsKt.emptyList();

    private u_2() {
    }
}
