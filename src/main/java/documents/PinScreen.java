package documents;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;
import app.screens.ParcelableCreator;

import screens.BaseScreen;

/**
 * Screen key of the documents container opened from "More"; its parcel form is exactly its
 * PinState's. The screen is a DocumentsTabsFragment with the arg under "arg_value".
 */
public final class PinScreen extends BaseScreen {
    public static final Parcelable.Creator<PinScreen> CREATOR = new ParcelableCreator(9);

    public final PinState arg;

    public PinScreen(PinState arg) {
        this.arg = arg;
    }

    @Override
    public final ScreenCommand createCommand() {
        return new ScreenCommand(fragmentFactory -> {
            DocumentsTabsFragment fragment = new DocumentsTabsFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("arg_value", arg);
            fragment.setArguments(arguments);
            return fragment;
        });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        this.arg.writeToParcel(dest, flags);
    }
}
