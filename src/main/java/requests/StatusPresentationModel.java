/*
 * Parcelable, value-equal status of a request: an id, a title and an int colour. It is written
 * inline as the last part of each RequestPresentationModel parcel, so its field order shapes that
 * layout too.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import videocamera.ParcelCreator;

import textutil.StringBuilderUtils;

public final class StatusPresentationModel implements Parcelable {
    public static final Parcelable.Creator<StatusPresentationModel> CREATOR = new ParcelCreator(14);
    public final long id;
    public final String title;
    public final int color;

    /**
     * Only the title is checked for null; the id and colour are primitives and accept any value.
     */
    public StatusPresentationModel(long id, String title, int color) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.color = color;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusPresentationModel)) {
            return false;
        }
        StatusPresentationModel statusPresentationModel = (StatusPresentationModel) obj;
        return this.id == statusPresentationModel.id && Intrinsics.areEqual(this.title, statusPresentationModel.title) && this.color == statusPresentationModel.color;
    }

    /**
     * The folded id is multiplied by 31 before HashCombiner mixes in the title, and the colour is
     * added last without a multiplier, so it shifts the hash by exactly its own value.
     */
    @Override
    public final int hashCode() {
        long id = this.id;
        return HashCombiner.combine(((int) (id ^ (id >>> 32))) * 31, 31, this.title) + this.color;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StatusPresentationModel(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", color=");
        return StringBuilderUtils.build(sb, this.color, ')');
    }

    /**
     * Writes id, title and colour in that order; because RequestPresentationModel embeds this
     * output, changing the order changes that parcel too.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeInt(this.color);
    }
}
