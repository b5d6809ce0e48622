/*
 * No-argument callbacks that end a loading indicator on the presenter's PaymentFragment, and do
 * nothing when no view is attached. Kind 0 turns off the screen's loading state. Any other kind
 * stops the pull-to-refresh spinner on the payment content.
 */
package app.payments.presenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindings.PaymentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshStopHandler implements Function0 {

    public final int kind;
    public final PaymentsPresenter view;

    public RefreshStopHandler(PaymentsPresenter view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PaymentsPresenter presenter = this.view;
        switch (kind) {
            case 0: {
                PaymentFragment fragment = (PaymentFragment) presenter.getView();
                if (fragment != null) {
                    fragment.showLoading(false);
                }
                return unit;
            }
            default: {
                PaymentFragment fragment = (PaymentFragment) presenter.getView();

                if (fragment != null) {

                    PaymentBinding binding = fragment.binding;

                    // An attached fragment whose binding was never set throws here instead of
                    // being skipped.
                    if (binding != null) {
                        SwipeRefreshLayout swipe = (SwipeRefreshLayout) binding.paymentContentSwipeRefresh;

                        swipe.setRefreshing(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            }
        }
    }
}
