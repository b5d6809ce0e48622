package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's EmptyMap (not public in the stdlib) under its own name; INSTANCE is MapsKt.emptyMap(). */
public final class EmptyMap {
    /** MapsKt.emptyMap(), the EmptyMap.INSTANCE singleton. */
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
