package collections;

/** Kotlin's read-only kotlin.collections.AbstractList under the name R8 gave it; the int the subclasses pass up is not kept. */
public abstract class ReadOnlyList extends kotlin.collections.AbstractList {

    public ReadOnlyList(int unused) {
        super();
    }
}
