package app.screens2;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.selratra.ru.selratra.presentation.common.views.LollipopFixedWebView;

import ru.selratra.sdk.uikit.view.AppTopBarView;

/**
 * The views of fragment_payment_pskb that the payment screen keeps (R8 merged this set into
 * MultiStateHolder as its kind 3): the screen container, its top bar, progress bar and web view.
 */
public final class PaymentWebViews {
    public final RelativeLayout owner;
    public final AppTopBarView resolver;
    public final ProgressBar payload;
    public final LollipopFixedWebView table;

    /**
     * root is not stored; owner is the same RelativeLayout. kind is the tag of the merged class and
     * is not kept.
     */
    public PaymentWebViews(RelativeLayout root, AppTopBarView resolver, RelativeLayout owner, ProgressBar payload, LollipopFixedWebView table, int kind) {
        this.owner = owner;
        this.resolver = resolver;
        this.payload = payload;
        this.table = table;
    }
}
