/*
 * Owns a j_2 entry store and a shared static CreatorGroup. b nulls the first s slots and sets s to
 * zero, a reset that only proceeds while s is zero or negative.
 */
package app.viewmodel;

import androidx.lifecycle.s0_2;

import lorrirex.CreatorGroup;

import t.j_2;

public class StoreViewModel extends s0_2 {

    public final j_2 entries = new j_2(0);

    public static final CreatorGroup sharedTag = new CreatorGroup(7);

    @Override
    public final void b() {
        j_2 store = entries;
        int i = store.s;
        // A non-empty store cannot be cleared through this type.
        if (i > 0) {
            throw new ClassCastException();
        }
        Object[] objArr = store.r;
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        store.s = 0;
    }
}
