package collections;

/** Kotlin's kotlin.collections.AbstractMutableList under the name R8 gave it; the int the subclasses pass up is not kept. */
public abstract class AbstractMutableList extends kotlin.collections.AbstractMutableList {

    public AbstractMutableList(int unused) {
        super();
    }
}
