/*
 * Gives typed access to fragment_payment. bind requires the child with id contentWebView and casts
 * the root to FrameLayout, and inflate builds the tree and hands it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.common.views.LollipopFixedWebView;

/** View binding of fragment_payment.xml: the root and the web view that shows the payment page. */
public final class FragmentPaymentBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Looked up under the id contentWebView rather than an id matching this field's name.
     */
    public final LollipopFixedWebView webView;

    public FragmentPaymentBinding(FrameLayout rootView, LollipopFixedWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated detached and added by hand, so parent must be non-null when
     * attachToParent is true.
     */
    public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing web view throws with its resource name; a root that is not a FrameLayout throws
     * ClassCastException.
     */
    public static FragmentPaymentBinding bind(View view) {
        int id = R.id.contentWebView;
        LollipopFixedWebView webView = ViewBindings.findChildViewById(view, id);
        if (webView != null) {
            return new FragmentPaymentBinding((FrameLayout) view, webView);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
