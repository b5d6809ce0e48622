/*
 * Screen descriptor that carries a PaymentArgs and writes it to a parcel. createFactory builds a
 * screen command around a TaskDispatcher that holds this descriptor.
 */
package app.payments.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import app.requests.ui.TaskDispatcher;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseScreen;

import videocamera.ArgCreator;

public final class PaymentArgsHolder extends BaseScreen {
    public static final Parcelable.Creator<PaymentArgsHolder> CREATOR = new ArgCreator(9);


    public final PaymentArgs arg;

    public PaymentArgsHolder(PaymentArgs arg) {
        // A null argument is rejected at construction.
        Intrinsics.checkNotNullParameter(arg, "arg");

        this.arg = arg;
    }

    @Override
    public final ScreenCommand createFactory() {

        // Each call creates a new dispatcher and a new command.
        TaskDispatcher taskDispatcher = new TaskDispatcher(13, this);
        ScreenCommand screenCommand = new ScreenCommand(taskDispatcher);

        return screenCommand;
    }


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "dest");

        // Only the argument is written, so the parcel holds exactly what PaymentArgs writes.
        arg.writeToParcel(out, flags);
    }
}
