/*
 * Result callbacks for a payment-details request, chosen by kind. Both paths run onFinally before
 * anything else, so its work happens even when the request fails. Kind 0 is success and binds
 * non-null payment info into the presenter. Any other kind receives a Throwable: one specific
 * service message becomes an inline warning that replaces the payment content, and every other
 * error goes to onBaseError.
 */
package app.payments.presenter;

import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindings.PaymentBinding;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.presentation.ui.view.MessageView;

import heartbeat.ConfigSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import paymentinfo.PaymentInfo;

import themes.Theme;

import views.ViewUtils;

public final class PaymentResultHandler implements Function1 {
    public final int kind;
    public final Function0 onFinally;
    public final PaymentsPresenter presenter;

    public PaymentResultHandler(Function0 onFinally, PaymentsPresenter presenter, int kind) {
        this.kind = kind;

        this.onFinally = onFinally;

        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PaymentsPresenter presenter = this.presenter;
        Function0 onFinally = this.onFinally;
        switch (kind) {
            default: {
                Throwable error = (Throwable) p1;
                Intrinsics.checkNotNullParameter(error, "it");
                onFinally.invoke();

                // Only a SelratraException whose message matches the text below exactly gets the
                // inline warning. Any other type or wording goes to onBaseError.
                if (error instanceof SelratraException) {

                    presenter.getClass();
                    String message = error.getMessage();

                    // The service reports that online payment is unavailable for the organization.
                    if (String.valueOf(message).equals("В настоящее время сервис онлайн оплаты квитанций недоступен. Для его подключения обратитесь в свою организацию.")) {
                        PaymentFragment paymentFragment = (PaymentFragment) presenter.getView();
                        // With no view attached, the error is dropped. The method returns without
                        // calling onBaseError.
                        if (paymentFragment != null) {

                            message = error.getMessage();

                            String messageText = String.valueOf(message);

                            PaymentBinding binding = paymentFragment.binding;
                            // Each binding read throws if the fragment's binding was never set.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RelativeLayout errorLayout = (RelativeLayout) binding.containerErrorVG;
                            Intrinsics.checkNotNullExpressionValue(errorLayout, "containerErrorVG");

                            ViewUtils.setVisible(errorLayout, true);
                            PaymentBinding messageBinding = paymentFragment.binding;
                            if (messageBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MessageView messageView = (MessageView) messageBinding.errorMessageView;


                            Theme theme = paymentFragment.getAppTheme();
                            int flags = MessageView.DEFAULT_FLAGS;

                            messageView.getClass();
                            // The message is shown with the localized warning title, the "warning"
                            // style key and the screen's current theme.
                            messageView.showMessage(messageText, messageView.getContext().getString(R.string.warning), "warning", theme);
                            PaymentBinding contentBinding = paymentFragment.binding;

                            if (contentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            SwipeRefreshLayout paymentLayout = (SwipeRefreshLayout) contentBinding.paymentContentSwipeRefresh;
                            Intrinsics.checkNotNullExpressionValue(paymentLayout, "paymentContentSwipeRefresh");
                            // Hiding the swipe-refresh content and marking the content invisible
                            // leaves only the warning container on screen.
                            ViewUtils.setVisible(paymentLayout, false);

                            paymentFragment.setContentVisible(false);

                            return unit;
                        }
                        return unit;
                    }
                }
                presenter.onBaseError(error);
                return unit;
            }
            case 0: {
                PaymentInfo paymentInfo = (PaymentInfo) p1;
                onFinally.invoke();

                // A null result only runs onFinally, and nothing is bound.
                if (paymentInfo != null) {
                    presenter.bindPaymentDetails(paymentInfo);
                }
                return unit;
            }
        }
    }
}
