package eh;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's MapsKt under the name R8 gave it, with R8's member names; each member hands on to kotlin.collections.MapsKt. */
public final class z_2 {
    private z_2() {
    }

    /** MapsKt.getValue: the value for key, or NoSuchElementException when the key is missing. */
    public static <K, V> V h0(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    /** MapsKt.mapCapacity: a HashMap capacity that holds expectedSize entries. */
    public static int j0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** MapsKt.mapOf. */
    @SafeVarargs
    public static <K, V> Map<K, V> l0(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** MapsKt.toList: the entries as pairs. */
    public static <K, V> List<Pair<K, V>> n0(Map<? extends K, ? extends V> map) {
        return MapsKt.toList(map);
    }

    /** MapsKt.toMap. */
    public static <K, V> Map<K, V> o0(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
