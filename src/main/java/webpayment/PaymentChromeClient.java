package webpayment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import payment.pskb.PaymentFragment;

/**
 * Chrome client of the payment web view: shows the fragment's progress bar while the payment
 * page of its own web view loads.
 */
public final class PaymentChromeClient extends WebChromeClient {
    public final PaymentFragment fragment;
    public final WebView webView;
    public final int kind;

    public PaymentChromeClient(PaymentFragment fragment, WebView webView, int kind) {
        this.fragment = fragment;
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (view != webView) {
            return;
        }
        ProgressBar progressBar = (ProgressBar) fragment.binding.payload;
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
