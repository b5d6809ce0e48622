/*
 * Builds the create/edit appeal screen from AppealArgs. createScreen returns a ScreenCommand whose
 * factory makes an AppealCreateFragment carrying exactly one of the args in its Bundle.
 */
package app.appeal.create;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;
import app.screens.ParcelableCreator;

import screens.BaseScreen;

/**
 * The create/edit appeal screen; its parcel form is exactly its AppealArgs' parcel form.
 */
public final class AppealScreen extends BaseScreen {
    public static final Parcelable.Creator<AppealScreen> CREATOR = new ParcelableCreator(15);
    public final AppealArgs args;

    public AppealScreen(AppealArgs args) {
        this.args = args;
    }

    @Override
    public final ScreenCommand createScreen() {
        AppealArgs screenArgs = this.args;
        // The factory ignores fragmentFactory and builds a fresh fragment with new arguments on
        // each call.
        return new ScreenCommand(fragmentFactory -> {
            Bundle arguments = new Bundle();
            // The first non-null arg wins, so args holding both an appeal and appealData pass only
            // "APPEAL". AppealActionRunnable kind 9 reads that key to update the appeal rather
            // than create one.
            if (screenArgs.appeal != null) {
                arguments.putParcelable("APPEAL", screenArgs.appeal);
            } else if (screenArgs.appealData != null) {
                arguments.putParcelable("appeal_data", screenArgs.appealData);
            } else {
                // Reached when both objects are null; action may itself be null and is stored as
                // is.
                arguments.putString("appeal_action", screenArgs.action);
            }
            AppealCreateFragment fragment = new AppealCreateFragment();
            fragment.setArguments(arguments);
            return fragment;
        });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        this.args.writeToParcel(dest, flags);
    }
}
