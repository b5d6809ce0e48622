package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's ArraysKt.asList under the name the files use; hands on to kotlin.collections.ArraysKt. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** ArraysKt.asList: a fixed-size list view of the array. */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
