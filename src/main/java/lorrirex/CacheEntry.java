package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

/** A safe-parcelable keyed entry with its state, label and timestamp; ParcelCreator kind 2 reads it, ParcelCreator.writeEntry writes it. */
public final class CacheEntry implements Parcelable {
    public static final Parcelable.Creator<CacheEntry> CREATOR = new ParcelCreator(2);
    public final String key;
    public final StateHolder state;
    public final String label;
    public final long timestamp;

    public CacheEntry(String key, StateHolder state, String label, long timestamp) {
        this.key = key;
        this.state = state;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelCreator.writeEntry(this, dest, flags);
    }
}
