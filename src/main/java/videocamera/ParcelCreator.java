/*
 * Rebuilds four request-screen models from a Parcel, chosen by kind: 11 an action, 12 a request,
 * 13 a list of requests with an optional action, 14 a status. Kinds 12 and 13 hand their nested
 * parts to the CREATOR of the contained model. Each nested reader must therefore consume exactly
 * what its writer wrote, or every later field is misread. Any kind outside 11 to 14 fails in both
 * methods.
 */
package videocamera;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import requests.ActionPresentationModel;
import requests.RequestPresentationModel;
import requests.RequestsListPresentationModel;
import requests.StatusPresentationModel;

/**
 * Parcelable creator shared by several parcelable types; kind selects the type. Each kind reads the
 * fields in the order that type's writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 11:
                return new ActionPresentationModel(parcel.readString(), parcel.readString());
            case 12:
                // Java evaluates arguments left to right, so the long and the four strings are
                // read in constructor order, and the status is read last.
                return new RequestPresentationModel(parcel.readLong(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), (StatusPresentationModel) StatusPresentationModel.CREATOR.createFromParcel(parcel));
            case 13: {
                // The list is stored as a count followed by that many requests. A count of 0 gives
                // an empty list, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                int size = parcel.readInt();
                ArrayList requests = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    requests.add(RequestPresentationModel.CREATOR.createFromParcel(parcel));
                }
                // After the last request, an int marks whether an action follows; 0 gives null.
                ActionPresentationModel action = parcel.readInt() == 0 ? null : (ActionPresentationModel) ActionPresentationModel.CREATOR.createFromParcel(parcel);
                return new RequestsListPresentationModel(requests, action);
            }
            case 14:
                // The status is read as a long, then a string, then an int, in the order the
                // constructor takes them.
                return new StatusPresentationModel(parcel.readLong(), parcel.readString(), parcel.readInt());
            default:
                throw new IllegalArgumentException("unknown parcel kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 11:
                return new ActionPresentationModel[size];
            case 12:
                return new RequestPresentationModel[size];
            case 13:
                return new RequestsListPresentationModel[size];
            case 14:
                return new StatusPresentationModel[size];
            default:
                throw new IllegalArgumentException("unknown parcel kind " + this.kind);
        }
    }
}
