package webpayment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import payment.pskb.PaymentFragment;

/**
 * Download listener of the payment web view: a file the payment page offers (e.g. a receipt) is
 * handed to another app through a view intent.
 */
public final class PaymentDownloadListener implements DownloadListener {
    public final PaymentFragment fragment;
    public final int kind;

    public PaymentDownloadListener(PaymentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        fragment.requireContext().startActivity(intent);
    }
}
