package util;

import java.util.Iterator;

/**
 * R8 outline left where AppBarLayout hands its progress to listeners of a type no class
 * implements: the next element can only fail the cast, so the error for it is returned to throw.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static RuntimeException failOnNext(Iterator<?> iterator) {
        Object next = iterator.next();
        return next == null ? new NullPointerException() : new ClassCastException(next.getClass().getName());
    }
}
