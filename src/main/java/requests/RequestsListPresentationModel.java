/*
 * Parcelable list of requests plus an optional action. writeToParcel writes a count followed by
 * each request inline, then a 0 or 1 marker and, for 1, the action.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import videocamera.ParcelCreator;

public final class RequestsListPresentationModel implements Parcelable {
    public static final Parcelable.Creator<RequestsListPresentationModel> CREATOR = new ParcelCreator(13);
    public final ArrayList requests;
    public final ActionPresentationModel action;

    /**
     * Neither argument is checked: requests must be non-null and hold only
     * RequestPresentationModel objects for writeToParcel to work, while action may be null.
     */
    public RequestsListPresentationModel(ArrayList requests, ActionPresentationModel action) {
        this.requests = requests;
        this.action = action;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        ArrayList arrayList = this.requests;
        parcel.writeInt(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((RequestPresentationModel) it.next()).writeToParcel(parcel, flags);
        }
        ActionPresentationModel actionPresentationModel = this.action;
        // The 0/1 flag lets a reader tell a missing action from a present one before reading its
        // two strings.
        if (actionPresentationModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            actionPresentationModel.writeToParcel(parcel, flags);
        }
    }
}
