/*
 * Immutable status with id, title and color that can pass through an Android Parcel. equals,
 * hashCode and toString use all three fields, and the constructor requires title to be non-null.
 */
package presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.selratra.parcel.MultiTypeCreator;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import builders.StringBuilderUtils;

public final class StatusPresentationModel implements Parcelable {

    /**
     * The creator comes from a shared MultiTypeCreator. Whatever it builds must read the parcel in
     * the order writeToParcel writes it.
     */
    public static final Parcelable.Creator<StatusPresentationModel> CREATOR =
            new MultiTypeCreator(2);
    public final long id;
    public final String title;
    public final int color;

    public StatusPresentationModel(long id, String title, int color) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.color = color;
    }

    @Override
    public final int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof StatusPresentationModel)) return false;
            StatusPresentationModel statusPresentationModel = (StatusPresentationModel) o;
            if (this.id != statusPresentationModel.id) return false;
            if (!Intrinsics.areEqual(this.title, statusPresentationModel.title)) return false;
            if (this.color != statusPresentationModel.color) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The id folds to an int by XOR of its high and low 32 bits. The title is mixed in next,
        // and color is added last without a multiplier.
        int hashCode = ((int) (id ^ (id >>> 32))) * 31;
        return this.color + HashCombiner.combine(hashCode, 31, this.title);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("StatusPresentationModel(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", color=");
        return StringBuilderUtils.appendIntAndClose(sb, this.color, ')');
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The order is long id, string title, int color. The reading side must consume values in
        // this same order, or the fields shift.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.color);
    }
}
