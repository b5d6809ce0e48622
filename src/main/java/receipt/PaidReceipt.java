package receipt;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;
import app.status.StatusViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the paid receipts list (QuadaTorFragment), mapped from the server's receipt by
 * MappingFunction kind 22: accruals id, number, services (one per line), status and date. It is
 * also the argument of the receipt's details screen.
 */
public final class PaidReceipt implements Parcelable {
    /** Reads the fields in the order writeToParcel writes them. */
    public static final Parcelable.Creator<PaidReceipt> CREATOR = new ParcelableCreator(26);
    public final long id;
    public final String number;
    public final String theme;
    public final StatusViewModel status;
    public final String date;

    public PaidReceipt(long id, String number, String theme, StatusViewModel status, String date) {
        this.id = id;
        this.number = number;
        this.theme = theme;
        this.status = status;
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeLong(this.id);
        parcel.writeString(this.number);
        parcel.writeString(this.theme);
        this.status.writeToParcel(parcel, flags);
        parcel.writeString(this.date);
    }
}
