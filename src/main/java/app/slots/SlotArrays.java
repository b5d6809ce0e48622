package app.slots;

import hh.h;

import mk.d1_2;

public final class SlotArrays {

    public final Object[] values;
    public final d1_2[] handles;

    // The second parameter is not read; it only selects this constructor.
    public SlotArrays(int capacity, h constructor) {
        // Both arrays always have length capacity; a negative capacity throws.
        values = new Object[capacity];
        handles = new d1_2[capacity];
    }
}
