/*
 * Deferred callback for PaymentsHistoryFragment: kind 0 returns the ArgParams stored under
 * "arg_value" in the fragment's arguments, and any other kind asks the presenter to load tabs and
 * returns Unit.
 */
package arguments;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.tabs.load.PaymentHistoryViewModel;

public final class ArgValueSupplier implements Function0 {

    public final int kind;
    public final PaymentsHistoryFragment owner;

    public ArgValueSupplier(PaymentsHistoryFragment paymentsHistoryFragment, int i) {
        this.kind = i;
        this.owner = paymentsHistoryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Bundle bundle = this.owner.getArguments();
                if (bundle != null) {
                    return (ArgParams) bundle.getParcelable("arg_value");
                }
                // With no arguments bundle the result is null rather than an exception, so callers
                // must handle a missing ArgParams.
                return null;
            default:
                PaymentHistoryViewModel viewModel = this.owner.presenter;
                viewModel.loadTabs();
                return Unit.INSTANCE;
        }
    }
}
