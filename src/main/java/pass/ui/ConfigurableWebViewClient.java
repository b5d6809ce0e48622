/*
 * Routes WebView callbacks to one of several screens, chosen by kind, with target as the screen to
 * act on. Each override switches on kind, runs the screen-specific step for the kinds it cares
 * about, and falls back to the plain WebViewClient behaviour for every other kind. Kinds 1 to 3
 * open tapped links through UiExtensionsKt.openUrl instead of the WebView. Kinds 4 and 5 steer
 * payment pages. Kinds 1 and 0 also react to page finish and SSL errors.
 */
package pass.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.selratra.parcel.ViewClickListener;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.common.views.LollipopFixedWebView;
import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView;
import app.ui.helpers.UiExtensionsKt;
import calendar.DetailsWebViewFragment;
import databinding.FragmentPaymentBinding;
import kotlin.jvm.internal.Intrinsics;
import news.details.NewsDetailsFragment;
import payment.pskb.PaymentFragment;
import j5.DetailsCategoryFragment;

/**
 * One client serves several screens. kind picks the behaviour and the type target is cast to: 0
 * VideoCameraPreviewView, 1 DetailsWebViewFragment, 2 DetailsCategoryFragment, 3
 * NewsDetailsFragment, 4 app.selratra.payment.PaymentFragment, 5 payment.pskb.PaymentFragment. A
 * target that does not match its kind fails with ClassCastException on the first callback that
 * casts it.
 */
public final class ConfigurableWebViewClient extends WebViewClient {
    public final int kind;
    public final Object target;

    public ConfigurableWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 4:
                super.onPageStarted(view, url, favicon);
                // A null url skips the check and leaves the page to load normally.
                if (url != null) {
                    app.selratra.payment.PaymentFragment fragment = (app.selratra.payment.PaymentFragment) target;
                    String returnUrl = fragment.getPaymentArgs().getDescription();
                    // When kk.u_2.d0 accepts the loading url against the description from the
                    // payment arguments, the fragment's activity gets onBackPressed, so the
                    // payment screen is left as soon as that page starts. Nothing happens if the
                    // description is null or the fragment has no activity.
                    if (returnUrl != null && kk.u_2.d0(url, returnUrl, false)) {
                        androidx.activity.ComponentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                }
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 5:
                // Returning true tells the WebView not to load the request itself, so for kind 5
                // every navigation is handed to PaymentFragment.handleRedirect as a string. The
                // default WebViewClient implementation forwards the request form to the String
                // overload below, so the other kinds end up there through super.
                Intrinsics.checkNotNullParameter(request, "request");
                PaymentFragment fragment = (PaymentFragment) target;
                String uri = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                PaymentFragment.handleRedirect(fragment, uri);
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            // Kinds 1 to 3 differ only in the fragment type they cast target to. A non-null url is
            // passed to openUrl with the fragment's context. True is returned even when the
            // context is null, so the link is never loaded inside the WebView. A null url gets the
            // default handling.
            case 1:
                if (url != null) {
                    Context context = ((DetailsWebViewFragment) target).getContext();
                    if (context != null) {
                        UiExtensionsKt.openUrl(context, url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            case 2:
                if (url != null) {
                    Context context = ((DetailsCategoryFragment) target).getContext();
                    if (context != null) {
                        UiExtensionsKt.openUrl(context, url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            case 3:
                if (url != null) {
                    Context context = ((NewsDetailsFragment) target).getContext();
                    if (context != null) {
                        UiExtensionsKt.openUrl(context, url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            case 4:
                app.selratra.payment.PaymentFragment fragment = (app.selratra.payment.PaymentFragment) target;
                if (url != null) {
                    // Three kk checks select the same short toast (duration 0 is
                    // Toast.LENGTH_SHORT) instead of loading the url. Only a url that passes none
                    // of them is loaded into the fragment's own WebView. Every non-null url
                    // returns true, so the WebView never navigates on its own for kind 4.
                    if (kk.u_2.d0(url, "samsungpay://launch?", false) && !kk.n_2.g0(url, "#Intent;scheme=samsungpay;package=com.samsung.android.spay;end", false)) {
                        Toast.makeText(fragment.requireContext(), R.string.payment_samsung_pay_error, 0).show();
                    } else if (kk.u_2.d0(url, "sberpay://", false)) {
                        Toast.makeText(fragment.requireContext(), R.string.payment_samsung_pay_error, 0).show();
                    } else if (!kk.u_2.d0(url, "https://", false)) {
                        Toast.makeText(fragment.requireContext(), R.string.payment_samsung_pay_error, 0).show();
                    } else {
                        // The binding is a property that may not be set yet. If the fragment has
                        // no binding at this point, an exception is thrown instead of loading the
                        // page.
                        FragmentPaymentBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LollipopFixedWebView) binding.webView).loadUrl(url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            case 5:
                // Unlike kinds 1 to 4, kind 5 rejects a null url with an exception instead of
                // falling back to the default handling.
                Intrinsics.checkNotNullParameter(url, "url");
                PaymentFragment.handleRedirect((PaymentFragment) target, url);
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 1:
                super.onPageFinished(view, url);
                if (view != null) {
                    // For kind 1 a ViewClickListener built with 16 and the target is posted one
                    // second after the page finishes. It is skipped when the callback gets a null
                    // view.
                    view.postDelayed(new ViewClickListener(16, target), 1000L);
                }
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (kind) {
            case 0:
                // The default WebViewClient handling cancels the load first, and then the camera
                // preview view is told to reset its state.
                super.onReceivedSslError(view, handler, error);
                ((VideoCameraPreviewView) target).resetState();
                break;
            default:
                super.onReceivedSslError(view, handler, error);
                break;
        }
    }
}
