package weights;

import android.os.Parcel;
import android.os.Parcelable;

import lorrirex.ParcelCreator;

/** A parcelable pair of weights with an optional parcelable tag; ParcelCreator kind 27 reads it. */
public final class WeightedHolder implements Parcelable {
    public static final Parcelable.Creator<WeightedHolder> CREATOR = new ParcelCreator(27);
    public float weight;
    public float baseWeight;
    public Parcelable tag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.baseWeight);
        dest.writeFloat(this.weight);
        // A presence int comes before the tag: 1 when it is written, 0 when it is absent.
        if (this.tag != null) {
            dest.writeInt(1);
            dest.writeParcelable(this.tag, flags);
        } else {
            dest.writeInt(0);
        }
    }
}
