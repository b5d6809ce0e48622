/*
 * Parcelable argument set for the payment screen: the payment data, five display and editing
 * flags, a push, a period and an amount. Equality, hashing and the text form cover all nine fields
 * and accept null in the object fields. writeToParcel fixes the order in which the fields are
 * written, and CREATOR has to read them back in that same order.
 */
package app.payments.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import app.selratra.ru.selratra.fcm.Push;

import kotlin.jvm.internal.Intrinsics;

import paymentinfo.PaymentInfo;

import screens.BaseArg;

import videocamera.ArgCreator;

public final class PaymentArgs extends BaseArg {


   /**
    * Any change to the writeToParcel order has to be matched by the reader this creator uses.
    */
   public static final Parcelable.Creator<PaymentArgs> CREATOR = new ArgCreator(8);

   public final PaymentInfo payments;

   public final boolean isEditable;

    public final boolean isEditablePeriod;

    public final boolean isRequireDisplaySurcharge;

    public final boolean isRequireDisplayCommission;

    public final boolean isRequireDisplayTotal;

    public final Push push;

    public final String period;

    public final String paymentAmount;

    public PaymentArgs(PaymentInfo payments, boolean isEditable, boolean isEditablePeriod, boolean isRequireDisplaySurcharge, boolean isRequireDisplayCommission, boolean isRequireDisplayTotal, Push push, String period, String paymentAmount) {
        super(0);
        this.payments = payments;
        this.isEditable = isEditable;
        this.isEditablePeriod = isEditablePeriod;
        this.isRequireDisplaySurcharge = isRequireDisplaySurcharge;
        this.isRequireDisplayCommission = isRequireDisplayCommission;
        this.isRequireDisplayTotal = isRequireDisplayTotal;
        this.push = push;
        this.period = period;
        this.paymentAmount = paymentAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentArgs)) {
            return false;
        }
        PaymentArgs other = (PaymentArgs) obj;
        // All nine fields take part. Object fields are compared with areEqual, so two nulls count
        // as equal.
        if (!Intrinsics.areEqual(payments, other.payments)) {
            return false;
        }
        if (isEditable != other.isEditable) {
            return false;
        }
        if (isEditablePeriod != other.isEditablePeriod) {
            return false;
        }
        if (isRequireDisplaySurcharge != other.isRequireDisplaySurcharge) {
            return false;
        }
        if (isRequireDisplayCommission != other.isRequireDisplayCommission) {
            return false;
        }
        if (isRequireDisplayTotal != other.isRequireDisplayTotal) {
            return false;
        }
        if (!Intrinsics.areEqual(push, other.push)) {
            return false;
        }
        if (!Intrinsics.areEqual(period, other.period)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentAmount, other.paymentAmount)) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        PaymentInfo payments = this.payments;
        // Standard 31-multiplier hash over the same fields in the same order as equals. A boolean
        // adds 1231 when true and 1237 when false, as Boolean.hashCode does, and a null field adds
        // 0.
        int result = ((((((payments == null ? 0 : payments.hashCode()) * 31 + (isEditable ? 1231 : 1237)) * 31
                + (isEditablePeriod ? 1231 : 1237)) * 31 + (isRequireDisplaySurcharge ? 1231 : 1237)) * 31
                + (isRequireDisplayCommission ? 1231 : 1237)) * 31 + (isRequireDisplayTotal ? 1231 : 1237)) * 31;
        Push push = this.push;
        int withPush = (result + (push == null ? 0 : push.hashCode())) * 31;
        String period = this.period;
        int withPeriod = (withPush + (period == null ? 0 : period.hashCode())) * 31;
        String paymentAmount = this.paymentAmount;
        return withPeriod + (paymentAmount != null ? paymentAmount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form starts with "Arg(" rather than the class name.
        StringBuilder sb = new StringBuilder("Arg(payments=");
        sb.append(payments);

        sb.append(", isEditable=");
        sb.append(isEditable);
        sb.append(", isEditablePeriod=");
        sb.append(isEditablePeriod);
        sb.append(", isRequireDisplaySurcharge=");
        sb.append(isRequireDisplaySurcharge);
        sb.append(", isRequireDisplayCommission=");
        sb.append(isRequireDisplayCommission);
        sb.append(", isRequireDisplayTotal=");
        sb.append(isRequireDisplayTotal);
        sb.append(", push=");
        sb.append(push);
        sb.append(", period=");
        sb.append(period);
        sb.append(", paymentAmount=");
        return rh.i_2.e(sb, paymentAmount, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "dest");

        PaymentInfo payments = this.payments;

        // A 0 or 1 marker comes before payments, so the reader knows whether an object follows.
        if (payments == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);

            payments.writeToParcel(out, flags);
        }
        // The five flags are written as ints, 1 for true, in declaration order. Push follows as a
        // Serializable, then period and paymentAmount as strings.
        out.writeInt(isEditable ? 1 : 0);
        out.writeInt(isEditablePeriod ? 1 : 0);
        out.writeInt(isRequireDisplaySurcharge ? 1 : 0);
        out.writeInt(isRequireDisplayCommission ? 1 : 0);
        out.writeInt(isRequireDisplayTotal ? 1 : 0);
        out.writeSerializable(push);
        out.writeString(period);
        out.writeString(paymentAmount);
    }

    /**
     * Builds the arguments from a bit mask. Bit 1 drops payments, 0x40 drops push, 0x80 drops
     * period and 0x100 drops paymentAmount. Bit 4 sets isEditablePeriod and bit 8 sets
     * isRequireDisplaySurcharge. isEditable is always true, and the commission and total flags are
     * always false. Bits 2, 0x10 and 0x20 have no effect. For example, f = 0x88 keeps payments,
     * push and paymentAmount, sets the surcharge flag and leaves period null.
     */
    public PaymentArgs(PaymentInfo payments, Push push, String period, String paymentAmount, int f) {
        this((f & 1) != 0 ? null : payments, true, (f & 4) != 0, (f & 8) != 0, false, false,
                (f & 0x40) != 0 ? null : push, (f & 0x80) != 0 ? null : period, (f & 0x100) != 0 ? null : paymentAmount);

    }
}
