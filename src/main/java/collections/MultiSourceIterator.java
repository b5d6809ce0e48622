/*
 * Iterates one of three sources through a shared position counter. Kind 0 is a ReadOnlyList, and
 * kind 1 is an object array, which the array constructor also selects after a null check. Any
 * other kind iterates the child views of a ViewGroup. hasNext compares position with the source's
 * current size, and next reads at position and advances it. Only the ViewGroup form supports
 * remove, which drops the child returned most recently.
 */
package collections;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.Intrinsics;

// kind 0 iterates a ReadOnlyList, kind 1 an array, any other kind the children of a ViewGroup.
public class MultiSourceIterator implements Iterator, KMappedMarker {
    public int position;
    public final int kind;
    public final Object source;

    public MultiSourceIterator(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Size is read again on every call, so a list or ViewGroup that changes size
                // during iteration moves the end point with it.
                if (this.position < ((ReadOnlyList) this.source).getSize()) {
                    return true;
                }
                break;
            case 1:
                if (this.position < ((Object[]) this.source).length) {
                    return true;
                }
                break;
            default:
                if (this.position < ((ViewGroup) this.source).getChildCount()) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ReadOnlyList readOnlyList = (ReadOnlyList) this.source;
                int i = this.position;
                this.position = i + 1;
                return readOnlyList.get(i);
            case 1:
                try {
                    Object[] elements = (Object[]) this.source;
                    int index = this.position;
                    this.position = index + 1;
                    return elements[index];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The increment is undone, so a failed next leaves position at the array
                    // length and repeated calls keep failing in the same way.
                    this.position--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                // Position advances before the null check, so a missing child still moves the
                // counter before the exception.
                View childAt = ((ViewGroup) this.source).getChildAt(this.position);
                this.position++;
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ((ViewGroup) this.source).removeViewAt(this.position - 1);
                // Stepping back is needed because the children after the removed one shift down by
                // one; without it the next child would be skipped.
                this.position--;
                return;
        }
    }

    public MultiSourceIterator(Object[] objects) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(objects, "array");
        this.source = objects;
    }
}
