package layout;

import android.os.Parcel;
import android.os.Parcelable;

import lorrirex.ParcelCreator;

/** A parcelable pair of horizontal and vertical offsets; ParcelCreator kind 20 reads it. */
public final class OffsetHolder implements Parcelable {
    public static final Parcelable.Creator<OffsetHolder> CREATOR = new ParcelCreator(20);
    public int horizontal;
    public int vertical;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.horizontal);
        dest.writeInt(this.vertical);
    }
}
