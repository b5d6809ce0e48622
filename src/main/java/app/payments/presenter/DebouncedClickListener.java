/*
 * Click handler for the payment and paid-receipt screens. It drops any tap that comes within 750
 * ms of the previous one, then acts according to kind. Kind 0 starts the send-email flow on a
 * PaymentFragment: it marks email sending as loading and subscribes to supporting information,
 * with PaymentLinkHandler kinds 0 and 1 receiving the success and the error. Kind 1 and any other
 * value each pass a screen action to runWithInternet, on a PaymentFragment or a
 * PaidReceiptDetailsFragment respectively, so the target's real type must match the kind.
 */
package app.payments.presenter;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import app.bindings.PaymentBinding;

import app.view.f_2;

import app.selratra.base.BaseMainFragment;

import r2.MenuLoadInteractor;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import observers.WeakViewObserver;

import presentation.quadator.details.PaidReceiptDetailsAction;
import presentation.quadator.details.PaidReceiptDetailsFragment;

public final class DebouncedClickListener implements View.OnClickListener {

    /**
     * Uptime of the most recent click, ignored clicks included. It starts at 0, so the first click
     * passes once uptime exceeds 750 ms.
     */
    public long lastClickTime;

    public final int kind;

    public final BaseMainFragment target;

    public DebouncedClickListener(
            BaseMainFragment target,
            int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        long lastClick = this.lastClickTime;

        long diff = now - lastClick;
        // The timestamp is stored before the check, so steady tapping keeps being dropped. Clicks
        // at 10000, 10500 and 11000 ms pass, drop and drop; a click at 11800 ms passes because
        // diff is 800.
        lastClickTime = now;

        // Ignore repeated clicks within 750 ms.
        if (diff <= 750) {
            return;
        }
        int kind = this.kind;
        BaseMainFragment target = this.target;

        switch (kind) {
            case 0: {

                PaymentFragment screen = (PaymentFragment) target;

                PaymentBinding binding = screen.binding;

                // Reading the binding before it has been set throws instead of returning null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button = (Button) binding.sendEmailButton;

                WeakHashMap weakHashMap = f_2.a;

                // The observer is tied to the screen's lifecycle and holds the send-email button
                // only through a weak reference.
                screen.getLifecycle().addObserver(new WeakViewObserver(1, new WeakReference<>(button)));


                PaymentsPresenter presenter = (PaymentsPresenter) screen.getPresenter();
                PaymentFragment paymentView = (PaymentFragment) presenter.getView();

                if (paymentView != null) {
                    paymentView.setSendEmailLoading(true);
                }

                MenuLoadInteractor interactor = presenter.informationUseCase;

                presenter.safeSubscribe(
                        interactor.wrapObservable(interactor.wrapCompletable(interactor.menuRepository.getSupportingInformation())),
                        new PaymentLinkHandler(presenter, 0),
                        new PaymentLinkHandler(presenter, 1));
                break;
            }
            case 1: {
                PaymentFragment screen = (PaymentFragment) target;

                PaymentAction action = new PaymentAction(screen, 5);


                screen.runWithInternet((kotlin.jvm.functions.Function0) action);

                break;
            }
            default: {
                PaidReceiptDetailsFragment screen = (PaidReceiptDetailsFragment) target;

                PaidReceiptDetailsAction action = new PaidReceiptDetailsAction(screen, 5);

                screen.runWithInternet(action);

                break;
            }
        }
    }

}
