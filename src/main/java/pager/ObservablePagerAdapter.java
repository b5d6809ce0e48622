/*
 * Base for pager adapters: each instance owns its own DataSetObservable, created in the
 * constructor, for notifying registered data set observers.
 */
package pager;

import android.database.DataSetObservable;

public abstract class ObservablePagerAdapter {
    public final DataSetObservable observable;

    public ObservablePagerAdapter() {
        this.observable = new DataSetObservable();
    }

    public final void lock() {
        // Only acquires and releases this adapter's monitor
        synchronized (this) {
        }
    }
}
