/*
 * Wraps an AppealsArg as a navigable screen. createCommand returns a ScreenCommand whose factory
 * builds a fresh AppealsTabsFragment each time it runs, with the arg placed in its arguments. The
 * wrapper writes no fields of its own into a Parcel, so its CREATOR reads the arg back through
 * AppealsArg.CREATOR, and the two formats must stay in step.
 */
package app.presentation.appeals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import screens.BaseScreen;

/**
 * Screen key of the appeals container opened from "More"; its parcel form is exactly its
 * AppealsArg's. The screen is an AppealsTabsFragment with the arg under "arg_value".
 */
public final class AppealsWrapper extends BaseScreen {
    public static final Parcelable.Creator<AppealsWrapper> CREATOR = new Parcelable.Creator<AppealsWrapper>() {
        @Override
        public AppealsWrapper createFromParcel(Parcel parcel) {
            return new AppealsWrapper(AppealsArg.CREATOR.createFromParcel(parcel));
        }

        @Override
        public AppealsWrapper[] newArray(int size) {
            return new AppealsWrapper[size];
        }
    };

    public final AppealsArg arg;

    public AppealsWrapper(AppealsArg arg) {
        this.arg = arg;
    }

    @Override
    public ScreenCommand createCommand() {
        // The factory never reads fragmentFactory, and each call yields a new fragment.
        return new ScreenCommand(fragmentFactory -> {
            AppealsTabsFragment fragment = new AppealsTabsFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("arg_value", arg);
            fragment.setArguments(arguments);
            return fragment;
        });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to the arg, so the parcel holds only the arg's int flag, which is exactly what
        // createFromParcel reads back.
        arg.writeToParcel(dest, flags);
    }
}
