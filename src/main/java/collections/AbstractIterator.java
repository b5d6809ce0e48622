/*
 * Read-only iterator base that produces elements lazily. A subclass implements computeNext, which
 * either stores a value in nextValue and sets state to 1, or sets state to 2 when nothing is left.
 * hasNext and next call computeNext only when no value is waiting. next hands out the waiting
 * value and resets state to 0, so the following call computes again.
 */
package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

// state: 0 = not ready, 1 = ready, 2 = done, 3 = failed while computing.
public abstract class AbstractIterator implements Iterator, KMappedMarker {
    public Object nextValue;
    public int state;

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
                }
                return false;
            }
            return true;
        }
        // State is set to 3 before computing, so if computeNext throws, the iterator stays in
        // state 3 and later hasNext calls throw IllegalArgumentException.
        this.state = 3;
        computeNext();
        return this.state == 1;
    }

    @Override
    public final Object next() {
        int i = this.state;
        if (i != 1) {
            if (i != 2) {
                this.state = 3;
                computeNext();
                if (this.state == 1) {
                    this.state = 0;
                    return this.nextValue;
                }
            }
            throw new NoSuchElementException();
        }
        this.state = 0;
        return this.nextValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();
}
