package eh;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's ArraysKt under the name R8 gave it; each member hands on to kotlin.collections.ArraysKt. */
public final class o_2 {
    private o_2() {
    }

    /** ArraysKt.toList. */
    public static <T> List<T> m0(T[] array) {
        return ArraysKt.toList(array);
    }
}
