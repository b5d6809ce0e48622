package eh;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under the name R8 gave it, with R8's member names; each member hands on to kotlin.collections.CollectionsKt. */
public final class p_2 {
    private p_2() {
    }

    /** CollectionsKt.toList. */
    public static <T> List<T> D0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toMutableList of a collection, which is an ArrayList. */
    public static <T> ArrayList<T> E0(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** CollectionsKt.toMutableList. */
    public static <T> List<T> F0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** CollectionsKt.toMutableSet. */
    public static <T> Set<T> G0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /** CollectionsKt.zip: pairs of elements at the same index, as long as the shorter one. */
    public static <T, R> List<Pair<T, R>> J0(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip(first, second);
    }

    /** CollectionsKt.addAll. */
    public static <T> boolean Y(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** CollectionsKt.first. */
    public static <T> T g0(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** CollectionsKt.firstOrNull. */
    public static <T> T i0(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** CollectionsKt.plus of two collections. */
    public static <T> List<T> s0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** CollectionsKt.single. */
    public static <T> T u0(Iterable<? extends T> iterable) {
        return CollectionsKt.single(iterable);
    }

    /** CollectionsKt.single of a list. */
    public static <T> T v0(List<? extends T> list) {
        return CollectionsKt.single(list);
    }

    /** CollectionsKt.singleOrNull. */
    public static <T> T w0(Iterable<? extends T> iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }
}
