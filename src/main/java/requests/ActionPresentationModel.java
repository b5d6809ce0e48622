/*
 * Immutable, parcelable pair of a display text and an action string, with value equality over both
 * fields. It is carried as the optional action of RequestsListPresentationModel.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import rh.i_2;

import videocamera.ParcelCreator;

public final class ActionPresentationModel implements Parcelable {
    public static final Parcelable.Creator<ActionPresentationModel> CREATOR = new ParcelCreator(11);
    public final String text;
    public final String action;

    /**
     * Both values are required; null for either fails the Kotlin parameter check at construction.
     */
    public ActionPresentationModel(String text, String action) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(action, "action");
        this.text = text;
        this.action = action;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj){
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPresentationModel)) {
            return false;
        }
        ActionPresentationModel actionPresentationModel = (ActionPresentationModel) obj;
        return Intrinsics.areEqual(this.text, actionPresentationModel.text) && Intrinsics.areEqual(this.action, actionPresentationModel.action);
    }

    /**
     * Takes the text hash times 31 plus the action hash, matching the two fields compared in
     * equals.
     */
    @Override
    public final int hashCode() {
        return this.action.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionPresentationModel(text=");
        sb.append(this.text);
        sb.append(", action=");
        return i_2.e(sb, this.action, ')');
    }

    /**
     * Writes text then action; the creator must read them back in that same order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.text);
        parcel.writeString(this.action);
    }
}
