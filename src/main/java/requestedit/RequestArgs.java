/*
 * A Parcelable screen argument holding an optional request model, an action string and
 * organisation and account ids, any of which may be null. equals and hashCode compare all four
 * fields by value. writeToParcel writes each field in declaration order, with a presence int
 * before each nullable field except the string.
 */
package requestedit;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.NullSafety;

import lorrirex.ParcelCreator;

import requests.RequestPresentationModel;

import screens.BaseArg;

public final class RequestArgs extends BaseArg {

    /**
     * Whatever this creator reads must follow writeToParcel's field order and presence flags
     * exactly.
     */
    public static final Parcelable.Creator<RequestArgs> CREATOR = new ParcelCreator(21);
    public final RequestPresentationModel request;
    public final String action;
    public final Long orgId;
    public final Long accountId;

    /**
     * A default-mask constructor: each set bit replaces its argument with null, with bit 1 for the
     * request, 2 for the action, 4 for orgId and 8 for accountId. For example, mask 12 keeps the
     * request and action and nulls both ids. Arguments are passed on in the other constructor's
     * order.
     */
    public RequestArgs(RequestPresentationModel requestPresentationModel, String str, Long l, Long l2, int i) {
        this((i & 4) != 0 ? null : l, (i & 8) != 0 ? null : l2, (i & 2) != 0 ? null : str, (i & 1) != 0 ? null : requestPresentationModel);
    }

    public RequestArgs(Long l, Long l2, String str, RequestPresentationModel requestPresentationModel) {
        super(0);
        this.request = requestPresentationModel;
        this.action = str;
        this.orgId = l;
        this.accountId = l2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestArgs)) {
            return false;
        }
        RequestArgs requestArgs = (RequestArgs) obj;
        if (!NullSafety.areEqual(this.request, requestArgs.request) || !NullSafety.areEqual(this.action, requestArgs.action) || !NullSafety.areEqual(this.orgId, requestArgs.orgId) || !NullSafety.areEqual(this.accountId, requestArgs.accountId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        RequestPresentationModel requestPresentationModel = this.request;
        // The usual 31-multiplier hash over the four fields in order, with each null field counted
        // as 0, so it agrees with equals.
        int hashCode = (requestPresentationModel == null ? 0 : requestPresentationModel.hashCode()) * 31;
        String str = this.action;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.orgId;
        int hashCode3 = (hashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.accountId;
        return hashCode3 + (l2 != null ? l2.hashCode() : 0);
    }

    public final String toString() {
        return "Arg(request=" + this.request + ", action=" + this.action + ", orgId=" + this.orgId + ", accountId=" + this.accountId + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        NullSafety.checkParameter(parcel, "dest");
        RequestPresentationModel requestPresentationModel = this.request;
        // Flag 0 means absent and flag 1 means the model follows. For example, a null request,
        // action "x", orgId 5 and a null accountId write int 0, string x, int 1, long 5, int 0.
        if (requestPresentationModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            requestPresentationModel.writeToParcel(parcel, i);
        }
        // The action has no presence flag because Parcel.writeString accepts null itself.
        parcel.writeString(this.action);
        Long l = this.orgId;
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
    }
}
