package t;

import java.util.Arrays;

/** androidx.collection.SparseArrayCompat under the name R8 gave it: int keys (q) mapped to values (r), s entries in use. */
public class j_2 {
    public int[] q;
    public Object[] r;
    public int s;

    public j_2(int initialCapacity) {
        int capacity = Math.max(initialCapacity, 0);
        this.q = new int[capacity];
        this.r = new Object[capacity];
        this.s = 0;
    }

    /** Returns the value stored under key, or null when the key is absent. */
    public Object c(int key) {
        int index = Arrays.binarySearch(this.q, 0, this.s, key);
        return index >= 0 ? this.r[index] : null;
    }
}
