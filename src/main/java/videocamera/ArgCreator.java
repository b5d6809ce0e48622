/*
 * Rebuilds payment-screen arguments from a Parcel. Both createFromParcel and newArray switch on
 * kind, and both kinds read through readPaymentArgs. Kind 9 is kind 8's result wrapped in a
 * PaymentArgsHolder, with nothing else read from the parcel. Any other kind fails in both methods
 * with IllegalArgumentException.
 */
package videocamera;

import android.os.Parcel;
import android.os.Parcelable;

import app.payments.presenter.PaymentArgs;
import app.payments.presenter.PaymentArgsHolder;
import app.selratra.ru.selratra.fcm.Push;
import paymentinfo.PaymentInfo;

/**
 * Parcelable creator of the payment screen's arguments; kind 8 builds PaymentArgs and kind 9 the
 * PaymentArgsHolder screen, each reading the fields in the order its writeToParcel writes them.
 */
public final class ArgCreator implements Parcelable.Creator {
    public final int kind;

    public ArgCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 8:
                return readPaymentArgs(parcel);
            case 9:
                return new PaymentArgsHolder(readPaymentArgs(parcel));
            default:
                throw new IllegalArgumentException("unknown parcel kind " + this.kind);
        }
    }

    private static PaymentArgs readPaymentArgs(Parcel parcel) {
        // A leading int marks whether a PaymentInfo follows. 0 gives null and nothing more is read
        // for it; any other value, such as 1, hands the parcel on to PaymentInfo.CREATOR.
        PaymentInfo payments = parcel.readInt() == 0 ? null : (PaymentInfo) PaymentInfo.CREATOR.createFromParcel(parcel);
        // Each of the five flags is stored as an int, and only 0 reads as false.
        boolean isEditable = parcel.readInt() != 0;
        boolean isEditablePeriod = parcel.readInt() != 0;
        boolean isRequireDisplaySurcharge = parcel.readInt() != 0;
        boolean isRequireDisplayCommission = parcel.readInt() != 0;
        boolean isRequireDisplayTotal = parcel.readInt() != 0;
        // The Push, the period and the amount follow the flags. A null written for any of them
        // comes back as null and reaches PaymentArgs as it is.
        Push push = (Push) parcel.readSerializable();
        String period = parcel.readString();
        String paymentAmount = parcel.readString();
        return new PaymentArgs(payments, isEditable, isEditablePeriod, isRequireDisplaySurcharge, isRequireDisplayCommission,
                isRequireDisplayTotal, push, period, paymentAmount);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 8:
                return new PaymentArgs[size];
            case 9:
                return new PaymentArgsHolder[size];
            default:
                throw new IllegalArgumentException("unknown parcel kind " + this.kind);
        }
    }
}
