/*
 * Immutable value holding an appeal's type id, theme and message that compares by value and can be
 * written to an Android Parcel. The constructor rejects a null theme or message, so equals,
 * hashCode and toString use both strings without null checks. writeToParcel writes typeId, then
 * theme, then message, and any reader of that parcel has to take them back in the same order.
 */
package app.model.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import app.selratra.parcel.MultiTypeCreator;

import kotlin.jvm.internal.Intrinsics;

public final class AppealDataPresentationModel implements Parcelable {

    /**
     * Android finds this static field by name when it rebuilds the object from a parcel; it is the
     * shared MultiTypeCreator built with 21.
     */
    public static final Parcelable.Creator<AppealDataPresentationModel> CREATOR = new MultiTypeCreator(21);
    public final int typeId;
    public final String theme;
    public final String message;

    public AppealDataPresentationModel(int typeId, String theme, String message) {
        // A null theme or message throws here, before any field is set, which lets hashCode call
        // both strings' hashCode directly.
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(message, "message");
        this.typeId = typeId;
        this.theme = theme;
        this.message = message;
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppealDataPresentationModel)) return false;

        AppealDataPresentationModel that = (AppealDataPresentationModel) other;

        if (typeId != that.typeId) return false;
        if (!Intrinsics.areEqual(theme, that.theme)) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in with a multiplier of 31, in the order equals checks them: for
        // typeId 2 it is (31*2 + theme.hashCode())*31 + message.hashCode().
        int result = typeId;
        result = 31 * result + theme.hashCode();
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AppealDataPresentationModel(" +
            "typeId=" + typeId + ", " +
            "theme=" + theme + ", " +
            "message=" + message + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // This write order is the parcel layout, so reordering these three lines breaks reading of
        // any data already written.
        dest.writeInt(this.typeId);
        dest.writeString(this.theme);
        dest.writeString(this.message);
    }
}
