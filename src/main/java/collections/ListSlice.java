/*
 * Random-access read-only list with two forms, selected by kind. Kind 0 is a window of length
 * elements starting at offset in a parent ReadOnlyList; the constructor checks the bounds before
 * storing the length. Kind 1 reports the wrapped list's own size and reads through to it.
 */
package collections;

import java.util.List;
import java.util.RandomAccess;

// kind 0 is a range of a ReadOnlyList, kind 1 wraps a plain List.
public final class ListSlice extends ReadOnlyList implements RandomAccess {
    public final int kind;
    public final List parent;
    public int length;
    public int offset;

    public ListSlice(ReadOnlyList readOnlyList, int i, int end) {
        super(0);
        this.kind = 0;
        this.parent = readOnlyList;
        this.offset = i;
        kotlin.collections.AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(i, end, readOnlyList.getSize());
        // Example: parent size 10, i = 2, end = 5 gives offset 2 and length 3, so get(0) reads
        // parent index 2 and get(3) throws.
        this.length = end - i;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.length;
            default:
                return this.parent.size();
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                int size = this.length;
                if (i >= 0 && i < size) {
                    return ((ReadOnlyList) this.parent).get(this.offset + i);
                }
                throw new IndexOutOfBoundsException("index: " + i + ", size: " + size);
            default:
                int wrappedSize = this.parent.size();
                if (i >= 0 && i < wrappedSize) {
                    return this.parent.get(this.offset + i);
                }
                throw new IndexOutOfBoundsException("index: " + i + ", size: " + wrappedSize);
        }
    }

    @Override
    public List subList(int i, int end) {
        switch (this.kind) {
            case 0:
                kotlin.collections.AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(i, end, this.length);
                // Offsets add up. A slice at offset 2 sliced with (1, 3) becomes indexes 3 to 5 of
                // the same parent, so slices never chain through each other.
                return new ListSlice((ReadOnlyList) this.parent, this.offset + i, this.offset + end);
            default:
                return super.subList(i, end);
        }
    }

    /**
     * offset keeps its default of 0 here, so get reads the wrapped list at the same index it is
     * given.
     */
    public ListSlice(List list) {
        super(0);
        this.kind = 1;
        this.parent = list;
    }
}
