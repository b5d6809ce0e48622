/*
 * Walks ArrayBackedList's items backwards as a ListIterator: each forward move calls the
 * delegate's backward move and each backward move calls its forward one, and view positions map to
 * backing positions as size - index.
 */
package collections;

import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMutableListIterator;

/** The list iterator of ArrayBackedList (a reversed view): it walks the backing list backwards, as Kotlin's ReversedList iterator does. */
public final class IndexedListIterator implements ListIterator, KMutableListIterator {
    public final ArrayBackedList list;
    public final ListIterator delegate;

    public IndexedListIterator(ArrayBackedList list, int index) {
        this.list = list;
        // With 3 items, view index 0 starts the delegate at position 3, so the first next()
        // returns the last backing item.
        this.delegate = list.items.listIterator(IndexUtils.mapPositionIndex(list, index));
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return this.delegate.previous();
    }

    @Override
    public int nextIndex() {
        // delegate.previousIndex() + 1 is the delegate's own next index; mapping it back gives the
        // view index, so delegate cursor 3 of 3 gives 0.
        return IndexUtils.mapPositionIndex(this.list, this.delegate.previousIndex() + 1);
    }

    @Override
    public boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public Object previous() {
        return this.delegate.next();
    }

    @Override
    public int previousIndex() {
        return nextIndex() - 1;
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }

    @Override
    public void set(Object element) {
        this.delegate.set(element);
    }

    @Override
    public void add(Object element) {
        this.delegate.add(element);
        // Stepping back keeps the added element behind the view's cursor, so the next next() skips
        // it.
        this.delegate.previous();
    }
}
