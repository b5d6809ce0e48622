/*
 * Supplies values to a PassContainerFragment according to an integer code. Code 0 returns the Arg
 * stored under "arg_value" in the fragment's arguments, and every other code returns the
 * fragment's progress bar. Each call looks the value up again; nothing is cached.
 */
package pass.screen;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ArgProvider implements Function0 {
    public final int type;
    public final PassContainerFragment fragment;

    public ArgProvider(PassContainerFragment passContainerFragment, int i) {
        this.type = i;
        this.fragment = passContainerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Arg arg;
                PassContainerFragment passContainerFragment = this.fragment;
                Bundle bundle2 = passContainerFragment.getArguments();
                if (bundle2 != null) {
                    // Yields null both when the fragment has no arguments and when the bundle
                    // holds nothing under this key; a value of another type fails the cast.
                    arg = (Arg) bundle2.getParcelable("arg_value");
                } else {
                    arg = null;
                }
                return arg;
            case 1:
                return this.fragment.getProgressBar();
            default:
                return this.fragment.getProgressBar();
        }
    }
}
