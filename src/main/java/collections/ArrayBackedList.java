/*
 * Mutable list that keeps its elements in the ArrayList it is given. Each indexed read or write is
 * forwarded to that list after IndexUtils maps the index: insert positions go through
 * mapPositionIndex, and element positions go through mapElementIndex. Iteration uses
 * IndexedListIterator, which is given this list and the requested starting index.
 */
package collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

// List view over an ArrayList whose indices are translated through IndexUtils.
public final class ArrayBackedList extends AbstractMutableList {
    /**
     * The constructor keeps the caller's list itself, so changes made through either reference are
     * visible through both.
     */
    public final ArrayList items;

    public ArrayBackedList(ArrayList arrayList) {
        super(0);
        this.items = arrayList;
    }

    @Override
    public final int getSize() {
        return this.items.size();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new IndexedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new IndexedListIterator(this, i);
    }

    @Override
    public final void add(int i, Object obj) {
        ArrayList arrayList = this.items;
        arrayList.add(IndexUtils.mapPositionIndex(this, i), obj);
    }

    @Override
    public final Object get(int i) {
        ArrayList arrayList = this.items;
        return arrayList.get(IndexUtils.mapElementIndex(this, i));
    }

    @Override
    public final Object removeAt(int i) {
        ArrayList arrayList = this.items;
        return arrayList.remove(IndexUtils.mapElementIndex(this, i));
    }

    @Override
    public final Object set(int i, Object obj) {
        ArrayList arrayList = this.items;
        return arrayList.set(IndexUtils.mapElementIndex(this, i), obj);
    }

    /**
     * clear skips index mapping and empties the whole backing list.
     */
    @Override
    public final void clear() {
        this.items.clear();
    }
}
