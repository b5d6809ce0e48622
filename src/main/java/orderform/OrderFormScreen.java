/*
 * Navigation screen for the order form that holds an OrderFormArg. createScreen wraps an
 * ActionDispatcher with code 2 over this screen in a ScreenCommand. Parceling writes only the
 * argument, so the CREATOR with code 11 must rebuild the screen from the argument's layout alone.
 */
package orderform;

import android.os.Parcel;
import android.os.Parcelable;

import dispatch.ActionDispatcher;

import screens.BaseScreen;

import parcel.ParcelCreator;

import app.navigation.ScreenCommand;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFormScreen extends BaseScreen {
    public static final Parcelable.Creator<OrderFormScreen> CREATOR = new ParcelCreator(11);
    public final OrderFormArg arg;

    public OrderFormScreen(OrderFormArg orderFormArg) {
        super();
        Intrinsics.checkNotNullParameter(orderFormArg, "arg");
        this.arg = orderFormArg;
    }

    @Override
    public ScreenCommand createScreen() {
        ActionDispatcher actionDispatcher = new ActionDispatcher(2, this);
        return new ScreenCommand(actionDispatcher);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Nothing of the screen itself is written, only the argument's fields.
        this.arg.writeToParcel(parcel, i);
    }
}
