/*
 * Parcelable navigation argument for the request details screen, carrying the request model plus
 * optional organization, account and notification ids. equals, hashCode and toString treat all
 * four fields by value, allowing null for the three optional ones. writeToParcel writes in a fixed
 * order that the creator must read back in the same order: the request, then each nullable Long as
 * a presence int and its value, then the notification id.
 */
package app.request.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseArg;

import requests.RequestPresentationModel;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

import videocamera.ParcelCreator;

public final class RequestArg extends BaseArg {
    /**
     * Android rebuilds instances from a parcel through this static CREATOR field.
     */
    public static final Parcelable.Creator<RequestArg> CREATOR = new ParcelCreator(25);
    public final RequestPresentationModel request;
    public final Long orgId;
    public final Long accountId;
    public final String notificationId;

    public RequestArg(Long orgId, Long accountId, String notificationId, RequestPresentationModel request) {
        super(0);
        // request is the only required field; the three ids may be null.
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
        this.orgId = orgId;
        this.accountId = accountId;
        this.notificationId = notificationId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestArg)) {
            return false;
        }
        RequestArg requestArg = (RequestArg) obj;
        return Intrinsics.areEqual(this.request, requestArg.request) && Intrinsics.areEqual(this.orgId, requestArg.orgId) && Intrinsics.areEqual(this.accountId, requestArg.accountId) && Intrinsics.areEqual(this.notificationId, requestArg.notificationId);
    }

    public final int hashCode() {
        // Example: with both ids and the notification id null the result is request.hashCode()
        // multiplied by 31 three times, that is by 29791.
        int hashCode = this.request.hashCode() * 31;
        Long l = this.orgId;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.accountId;
        int hashCode3 = (hashCode2 + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str = this.notificationId;
        return hashCode3 + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Arg(request=");
        builder.append(this.request);
        builder.append(", orgId=");
        builder.append(this.orgId);
        builder.append(", accountId=");
        builder.append(this.accountId);
        builder.append(", notificationId=");
        return DialogHelper.appendAndClose(builder, this.notificationId, ')');
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        this.request.writeToParcel(parcel, i);
        Long l = this.orgId;
        // A 0 flag means null and no long follows; orgId 42 is written as the int 1 followed by
        // the long 42.
        if (l == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
        }
        Long l2 = this.accountId;
        if (l2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(l2.longValue());
        }
        // writeString accepts null, so the notification id needs no presence flag.
        parcel.writeString(this.notificationId);
    }
}
