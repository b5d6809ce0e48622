package eh;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's EmptyMap under the name R8 gave it; the field q is the EmptyMap singleton. */
public final class v_2 {
    /** MapsKt.emptyMap(), the EmptyMap.INSTANCE singleton. */
    public static final Map q = MapsKt.emptyMap();

    private v_2() {
    }
}
