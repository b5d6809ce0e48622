/*
 * Parcelable value holding a status title and an optional colour, both nullable, with equality
 * based on both fields. writeToParcel writes the title and then either a 0 for no colour or a 1
 * followed by the colour, so a reader must read them back in that order.
 */
package app.status;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class StatusViewModel implements Parcelable {
    public static final Parcelable.Creator<StatusViewModel> CREATOR = new ParcelableCreator(23);
    public final Integer color;
    public final String title;

    public StatusViewModel(String title, Integer color) {
        this.title = title;
        this.color = color;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusViewModel)) {
            return false;
        }
        StatusViewModel statusViewModel = (StatusViewModel) obj;
        return Intrinsics.areEqual(this.title, statusViewModel.title) && Intrinsics.areEqual(this.color, statusViewModel.color);
    }

    public final int hashCode() {
        String str = this.title;
        // Null fields hash as 0: a null title with a null colour gives 0, and a null title with
        // colour 5 gives 5.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.color;
        return iHashCode + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        return "StatusViewModel(title=" + this.title + ", color=" + this.color + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.title);
        Integer num = this.color;
        // The presence flag lets a null colour be told apart from every int value when the parcel
        // is read back.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
    }
}
