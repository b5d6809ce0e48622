package app.requests.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 reads the ChoosingAccountArg stored under "arg_value" and gives null when the fragment
 * has no arguments. Every other type defers to provideValue.
 */
public final class ArgValueSupplier implements Function0 {
    public final int type;
    public final RequestsHostFragment fragment;

    public ArgValueSupplier(RequestsHostFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Bundle arguments = fragment.arguments;
                return arguments != null ? (ChoosingAccountArg) arguments.getParcelable("arg_value") : null;
            }
            default:
                return fragment.provideValue();
        }
    }
}
