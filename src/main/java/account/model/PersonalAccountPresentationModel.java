/*
 * Holds one personal account row for display: the account and organization identifiers and names
 * and an address, plus two mutable view flags, selected and loadingMenu. Equality, hashing and the
 * string form cover all seven fields. The object goes into a Parcel as the five strings in
 * declaration-independent fixed order followed by the two flags as ints, and is rebuilt through
 * the shared creator set up in the static block, so that reader and writeToParcel must agree on
 * that order.
 */
package account.model;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.selratra.parcel.MultiTypeCreator;

public final class PersonalAccountPresentationModel implements Parcelable {
    public static final Parcelable.Creator<PersonalAccountPresentationModel> CREATOR;
    /**
     * Kept as the field named id in toString and in the constructor parameter names.
     */
    public final String accountId;
    public final String accountName;
    public final String address;
    /**
     * Mutable, so changing it after the object is put in a hashed collection changes its hash and
     * equality.
     */
    public boolean loadingMenu;
    public final String organizationId;
    public final String organizationName;
    public boolean selected;

    static {
        CREATOR = new MultiTypeCreator(28);
    }

    /**
     * organizationName is the only string not checked here, so it may be null; equals, hashCode
     * and writeToParcel all accept that.
     */
    public PersonalAccountPresentationModel(String id, String account, String organizationName, String organizationId, String address, boolean selected, boolean loadingMenu) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(organizationId, "organizationId");
        Intrinsics.checkNotNullParameter(address, "address");
        this.accountId = id;
        this.accountName = account;
        this.organizationName = organizationName;
        this.organizationId = organizationId;
        this.address = address;
        this.selected = selected;
        this.loadingMenu = loadingMenu;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two models are equal only when all five strings and both flags match, so the same account
     * with a different selected state is not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalAccountPresentationModel)) {
            return false;
        }
        PersonalAccountPresentationModel personalAccountPresentationModel = (PersonalAccountPresentationModel) other;
        if (!Intrinsics.areEqual(this.accountId, personalAccountPresentationModel.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountName, personalAccountPresentationModel.accountName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organizationName, personalAccountPresentationModel.organizationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organizationId, personalAccountPresentationModel.organizationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, personalAccountPresentationModel.address)) {
            return false;
        }
        if (this.selected != personalAccountPresentationModel.selected) {
            return false;
        }
        return this.loadingMenu == personalAccountPresentationModel.loadingMenu;
    }

    public int hashCode() {
        // Field order is accountId, accountName, organizationName, organizationId, address, then
        // the two flags, each step multiplying by 31 before adding the next.
        int result = HashCombiner.combine(this.accountId.hashCode() * 31, 31, this.accountName);
        String str = this.organizationName;
        // organizationName contributes 0 when null; 1231 and 1237 are the values Boolean.hashCode
        // uses for true and false.
        return ((HashCombiner.combine(HashCombiner.combine((result + (str == null ? 0 : str.hashCode())) * 31, 31, this.organizationId), 31, this.address) + (this.selected ? 1231 : 1237)) * 31) + (this.loadingMenu ? 1231 : 1237);
    }

    public String toString() {
        return "PersonalAccountPresentationModel(id=" + this.accountId + ", account=" + this.accountName + ", organization=" + this.organizationName + ", organizationId=" + this.organizationId + ", address=" + this.address + ", isSelected=" + this.selected + ", isLoadingMenu=" + this.loadingMenu + ')';
    }

    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Write order must match the creator's read order exactly, since Parcel fields are
        // positional.
        dest.writeString(this.accountId);
        dest.writeString(this.accountName);
        dest.writeString(this.organizationName);
        dest.writeString(this.organizationId);
        dest.writeString(this.address);
        // Booleans are stored as ints 1 or 0; a reader treats any nonzero int as true.
        dest.writeInt(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.loadingMenu ? (byte) 1 : (byte) 0);
    }
}
