/*
 * Navigation screen wrapping a PaymentArg. createCommand builds a ScreenCommand around a
 * TaskDispatcher made with 23 and this screen, and parceling writes only the wrapped argument.
 */
package payment.pskb;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import app.requests.ui.TaskDispatcher;

import screens.BaseScreen;

import kotlin.jvm.internal.Intrinsics;

import videocamera.ParcelCreator;

public final class PaymentScreen extends BaseScreen {
   public static final Parcelable.Creator<PaymentScreen> CREATOR = new ParcelCreator(28);
   public final PaymentArg arg;

   public PaymentScreen(PaymentArg arg) {
      Intrinsics.checkNotNullParameter(arg, "arg");
      this.arg = arg;
   }

   @Override
   public final ScreenCommand createCommand() {
      TaskDispatcher dispatcher = new TaskDispatcher(23, this);
      return new ScreenCommand(dispatcher);
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      // The parcel holds nothing but the arg's own fields, so CREATOR must rebuild the screen from
      // those alone.
      this.arg.writeToParcel(dest, flags);
   }
}
