/*
 * Key listener for the payment web view. The hardware back key first steps back through the page
 * history and only falls through to normal handling once no history is left.
 */
package payment.pskb;

import android.view.KeyEvent;
import android.view.View;

import app.selratra.ru.selratra.presentation.common.views.LollipopFixedWebView;

import app.screens2.PaymentWebViews;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewBackKeyListener implements View.OnKeyListener {
    public final PaymentFragment fragment;

    public WebViewBackKeyListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only key-down (action 0) of keycode 4, the back key, is handled. The matching key-up and
        // every other key return false and pass on.
        if (keyEvent.getAction() != 0 || keyCode != 4) {
            return false;
        }
        PaymentFragment paymentFragment = this.fragment;
        PaymentWebViews multiStateHolder = paymentFragment.binding;
        if (multiStateHolder == null) {
            // A binding that has not been assigned yet throws UninitializedPropertyAccessException
            // instead of returning.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (!((LollipopFixedWebView) multiStateHolder.table).canGoBack()) {
            // With no page left to go back to, false lets the back key reach the screen's usual
            // back handling.
            return false;
        } else {
            PaymentWebViews multiStateHolder2 = paymentFragment.binding;
            if (multiStateHolder2 != null) {
                ((LollipopFixedWebView) multiStateHolder2.table).goBack();
                // Returning true consumes the event, so one press moves back one page instead of
                // leaving the screen.
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
