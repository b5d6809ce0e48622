/*
 * Parcelable screen argument carrying a PaymentLink and a flag for whether a title is required.
 * Instances are written field by field in writeToParcel and rebuilt through CREATOR, a
 * ParcelCreator built with 27. equals, hashCode and toString cover both fields.
 */
package payment.pskb;

import android.os.Parcel;
import android.os.Parcelable;

import app.selratra.ru.selratra.domain.models.payments.PaymentLink;

import screens.BaseArg;

import kotlin.jvm.internal.Intrinsics;

import videocamera.ParcelCreator;

import strings.StringBuilderUtils;

public final class PaymentArg extends BaseArg {
   public static final Parcelable.Creator<PaymentArg> CREATOR = new ParcelCreator(27);
   public final boolean isRequireTitle;
   public final PaymentLink paymentLink;

   public PaymentArg(PaymentLink paymentLink, boolean isRequireTitle) {
      super(0);
      // Only the link is null-checked. writeToParcel and hashCode dereference it directly.
      Intrinsics.checkNotNullParameter(paymentLink, "paymentLink");
      this.paymentLink = paymentLink;
      this.isRequireTitle = isRequireTitle;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PaymentArg)) {
         return false;
      } else {
         PaymentArg arg = (PaymentArg)other;
         if(!Intrinsics.areEqual(this.paymentLink, arg.paymentLink)) {
            return false;
         } else if(this.isRequireTitle != arg.isRequireTitle) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, the hash is the link hash * 31 + 1231 when a title is required, and + 1237
      // otherwise.
      return this.paymentLink.hashCode() * 31 + (this.isRequireTitle?1231:1237);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Arg(paymentLink=");
      builder.append(this.paymentLink);
      builder.append(", isRequireTitle=");
      return StringBuilderUtils.appendAndClose(builder, this.isRequireTitle, ')');
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      // Write order is the link first, then the flag as an int, 1 or 0. The reader behind CREATOR
      // must consume the values in this same order, or the flag is read from the wrong position.
      this.paymentLink.writeToParcel(dest, flags);
      dest.writeInt(this.isRequireTitle ? 1 : 0);
   }
}
