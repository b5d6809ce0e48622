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

    /** Stores value under key, replacing any value there; keys stay sorted. */
    public void put(int key, Object value) {
        int index = Arrays.binarySearch(this.q, 0, this.s, key);
        if (index >= 0) {
            this.r[index] = value;
            return;
        }
        index = ~index;
        if (this.s >= this.q.length) {
            int capacity = Math.max(this.s * 2, 4);
            this.q = Arrays.copyOf(this.q, capacity);
            this.r = Arrays.copyOf(this.r, capacity);
        }
        System.arraycopy(this.q, index, this.q, index + 1, this.s - index);
        System.arraycopy(this.r, index, this.r, index + 1, this.s - index);
        this.q[index] = key;
        this.r[index] = value;
        this.s++;
    }
}
