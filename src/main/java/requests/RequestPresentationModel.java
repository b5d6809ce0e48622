/*
 * Parcelable, value-equal record of one request for display: a numeric id, title, date text,
 * description, requester and a nested StatusPresentationModel. equals compares all six fields,
 * hashCode folds the same six, and writeToParcel writes them in declaration order with the status
 * written inline through its own writeToParcel. RequestsListPresentationModel writes each of its
 * requests this way.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import videocamera.ParcelCreator;

public final class RequestPresentationModel implements Parcelable {
    public static final Parcelable.Creator<RequestPresentationModel> CREATOR = new ParcelCreator(12);
    public final long id;
    public final String title;
    public final String requestDate;
    public final String description;
    public final String requester;
    public final StatusPresentationModel status;

    /**
     * Every object field is checked non-null here, which lets equals, hashCode and writeToParcel
     * use them without null handling; the request date is kept as text.
     */
    public RequestPresentationModel(long id, String title, String requestDate, String description, String requester, StatusPresentationModel status) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(requestDate, "requestDate");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(requester, "requester");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.title = title;
        this.requestDate = requestDate;
        this.description = description;
        this.requester = requester;
        this.status = status;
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
        if (!(obj instanceof RequestPresentationModel)) {
            return false;
        }
        RequestPresentationModel requestPresentationModel = (RequestPresentationModel) obj;
        return this.id == requestPresentationModel.id && Intrinsics.areEqual(this.title, requestPresentationModel.title) && Intrinsics.areEqual(this.requestDate, requestPresentationModel.requestDate) && Intrinsics.areEqual(this.description, requestPresentationModel.description) && Intrinsics.areEqual(this.requester, requestPresentationModel.requester) && Intrinsics.areEqual(this.status, requestPresentationModel.status);
    }

    /**
     * The id is folded to an int by XOR-ing its high and low 32 bits, the same rule Long.hashCode
     * uses; for example id 1 folds to 1 and becomes 31 before HashCombiner mixes in the four
     * strings and the status hash is added.
     */
    @Override
    public final int hashCode() {
        long id = this.id;
        return this.status.hashCode() + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(((int) (id ^ (id >>> 32))) * 31, 31, this.title), 31, this.requestDate), 31, this.description), 31, this.requester);
    }

    public final String toString() {
        return "RequestPresentationModel(id=" + this.id + ", title=" + this.title + ", requestDate=" + this.requestDate + ", description=" + this.description + ", requester=" + this.requester + ", status=" + this.status + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.requestDate);
        parcel.writeString(this.description);
        parcel.writeString(this.requester);
        // The status has no presence marker because the constructor forbids null, so a reader must
        // always read a status right after the requester.
        this.status.writeToParcel(parcel, flags);
    }
}
