package app.requests.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 reads the ChoosingAccountArg stored under "arg_value" and gives null when the fragment
 * has no arguments. Every other type reloads the container (release) and returns Unit.
 */
public final class ArgValueSupplier implements Function0 {
    public final int type;
    public final SettingsContainerFragment fragment;

    public ArgValueSupplier(SettingsContainerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Bundle arguments = fragment.getArguments();
                return arguments != null ? (ChoosingAccountArg) arguments.getParcelable("arg_value") : null;
            }
            default:
                fragment.release();
                return kotlin.Unit.INSTANCE;
        }
    }
}
