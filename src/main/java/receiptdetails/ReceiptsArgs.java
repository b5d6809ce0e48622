/*
 * Holds Parcelable arguments for a receipts screen: two int ids, a flag asking for the pay flow,
 * an optional start and end time, and an optional Push. createCommand wraps these arguments in a
 * ScreenCommand through a DispatchingTask. writeToParcel flattens the fields in a fixed order,
 * which the CREATOR must read back in the same order.
 */
package receiptdetails;

import android.os.Parcel;
import android.os.Parcelable;

import app.selratra.ru.selratra.fcm.Push;

import app.navigation.ScreenCommand;

import app.screens.ParcelableCreator;

import app.presentation.house.DispatchingTask;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseScreen;

public final class ReceiptsArgs extends BaseScreen {
    public static final Parcelable.Creator<ReceiptsArgs> CREATOR = new ParcelableCreator(29);
    public final Long endTime;
    public final boolean requireOpenPay;
    public final Push push;
    public final int primaryId;
    public final int secondaryId;
    public final Long startTime;

    // the last argument is a mask of parameters that take their defaults
    public ReceiptsArgs(int i8, int i9, boolean z7, Push push, int i10) {
        // Example: a mask containing 4 forces requireOpenPay to false whatever z7 is, and a mask
        // containing 32 forces push to null. startTime and endTime are always null from this
        // constructor.
        this(i8, i9, (i10 & 4) != 0 ? false : z7, null, null, (i10 & 32) != 0 ? null : push);
    }

    @Override
    public final ScreenCommand createCommand() {
        return new ScreenCommand(new DispatchingTask(25, this));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i8) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(primaryId);
        parcel.writeInt(secondaryId);
        parcel.writeInt(requireOpenPay ? 1 : 0);
        // Each nullable Long is written as a 0 marker alone, or as 1 followed by the long, so a
        // reader checks the marker before reading a value.
        if (startTime == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(startTime.longValue());
        }
        if (endTime == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(endTime.longValue());
        }
        parcel.writeSerializable(push);
    }

    public ReceiptsArgs(int i8, int i9, boolean z7, Long l8, Long l9, Push push) {
        this.primaryId = i8;
        this.secondaryId = i9;
        this.requireOpenPay = z7;
        this.startTime = l8;
        this.endTime = l9;
        this.push = push;
    }
}
