/*
 * Serves a read-only list of size elements kept in a fixed array, where list element i sits at
 * slot (startIndex + i) modulo capacity; iteration goes through RingBufferIterator.
 */
package collections;

import java.util.Iterator;
import java.util.RandomAccess;

/** A fixed-capacity ring buffer list (as Kotlin's RingBuffer): size elements from startIndex, wrapping at capacity. */
public final class RingBuffer extends ReadOnlyList implements RandomAccess {
    public final Object[] elements;
    public final int capacity;
    public int startIndex;
    public int size;

    public RingBuffer(Object[] elements, int size) {
        super(0);
        // A full buffer, with size equal to the array length, is allowed; startIndex starts at 0.
        if (size < 0 || size > elements.length) {
            throw new IllegalArgumentException("ring buffer filled size: " + size + " cannot be larger than the buffer size: " + elements.length);
        }
        this.elements = elements;
        this.capacity = elements.length;
        this.size = size;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        // With capacity 4, startIndex 3 and index 2, the slot is (3 + 2) % 4 = 1, wrapping past
        // the array end.
        return this.elements[(this.startIndex + index) % this.capacity];
    }

    @Override
    public Iterator iterator() {
        return new RingBufferIterator(this);
    }
}
