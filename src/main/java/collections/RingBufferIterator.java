/*
 * Walks a RingBuffer from its startIndex for size elements, wrapping the read index modulo
 * capacity. Each computeNext call passes one element to AbstractIterator, or marks the iterator
 * done.
 */
package collections;

public final class RingBufferIterator extends AbstractIterator {
    public final RingBuffer buffer;
    public int remaining;
    public int head;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.buffer = ringBuffer;
        this.remaining = ringBuffer.size;
        this.head = ringBuffer.startIndex;
    }

    @Override
    public final void computeNext() {
        int i = this.remaining;
        if (i == 0) {
            this.state = 2;
            return;
        }
        RingBuffer ringBuffer = this.buffer;
        Object[] elements = ringBuffer.elements;
        int index = this.head;
        this.nextValue = elements[index];
        this.state = 1;
        // Example: capacity 4 and head 3 give next head 0.
        this.head = (index + 1) % ringBuffer.capacity;
        this.remaining = i - 1;
    }
}
