/*
 * Ties the request details layout to typed fields. inflate creates the view tree from
 * fragment_details_request and passes it to bind, which casts the root to RelativeLayout and hands
 * it to the private constructor; the constructor looks up each field by its id through find. A
 * missing view stops construction with a NullPointerException naming the id, so a caller gets
 * either a binding with every field filled or no binding at all. The loading overlay is bound
 * through LoadingOverlayBinding from the view found under its id, and the root also serves as the
 * screen container.
 */
package app.screens2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.PaymentInvoiceView;

import loading.LoadingOverlayBinding;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.GroupFilesView;
import ru.selratra.sdk.uikit.view.KeyValueColumnView;
import ru.selratra.sdk.uikit.view.RateView;

/** View binding of the request details screen (layout fragment_details_request). */
public final class FragmentDetailsRequestBinding {
    /**
     * Same object as containerScreenVG; getRoot returns this one.
     */
    private final RelativeLayout rootView;
    public final TextView actionDeleteTV;
    public final TextView actionUpdateTV;
    public final KeyValueColumnView answerKeyValueView;
    public final AppNotificationView appNotificationView;
    public final AppTopBarView appTopBarView;
    public final LoadingOverlayBinding bindingContainerLoadingVG;
    public final LinearLayout containerActionsVG;
    public final RelativeLayout containerScreenVG;
    public final LinearLayout contentLinearLayout;
    public final KeyValueColumnView defferedDateKeyValueView;
    public final KeyValueColumnView descriptionKeyValueView;
    public final KeyValueColumnView executeDateKeyValueView;
    public final KeyValueColumnView filedDateKeyValueView;
    public final GlobalErrorView globalErrorView;
    public final GroupFilesView groupFilesView;
    public final PaymentInvoiceView paymentInvoiceView;
    public final ProgressBar progressBar;
    public final AppCompatButton rateButton;
    public final RateView rateView;
    public final KeyValueColumnView statusKeyValueView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final KeyValueColumnView wishDateKeyValueView;

    /**
     * Lookups run in field order and the first missing id throws, so later fields are never
     * searched. root must be the inflated layout itself, because containerScreenVG is taken from
     * it directly and not looked up.
     */
    private FragmentDetailsRequestBinding(RelativeLayout root) {
        this.rootView = root;
        this.containerScreenVG = root;
        this.actionDeleteTV = find(root, R.id.actionDeleteTV);
        this.actionUpdateTV = find(root, R.id.actionUpdateTV);
        this.answerKeyValueView = find(root, R.id.answerKeyValueView);
        this.appNotificationView = find(root, R.id.appNotificationView);
        this.appTopBarView = find(root, R.id.appTopBarView);
        // find only proves that the container id exists; the overlay's own binding is left to
        // check the views inside it.
        this.bindingContainerLoadingVG = LoadingOverlayBinding.bind(find(root, R.id.bindingContainerLoadingVG));
        this.containerActionsVG = find(root, R.id.containerActionsVG);
        this.contentLinearLayout = find(root, R.id.contentLinearLayout);
        this.defferedDateKeyValueView = find(root, R.id.defferedDateKeyValueView);
        this.descriptionKeyValueView = find(root, R.id.descriptionKeyValueView);
        this.executeDateKeyValueView = find(root, R.id.executeDateKeyValueView);
        this.filedDateKeyValueView = find(root, R.id.filedDateKeyValueView);
        this.globalErrorView = find(root, R.id.globalErrorView);
        this.groupFilesView = find(root, R.id.groupFilesView);
        this.paymentInvoiceView = find(root, R.id.paymentInvoiceView);
        this.progressBar = find(root, R.id.progressBar);
        this.rateButton = find(root, R.id.rateButton);
        this.rateView = find(root, R.id.rateView);
        this.statusKeyValueView = find(root, R.id.statusKeyValueView);
        this.swipeRefreshLayout = find(root, R.id.swipeRefreshLayout);
        this.wishDateKeyValueView = find(root, R.id.wishDateKeyValueView);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentDetailsRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when attachToParent is set, so
        // the root still gets layout parameters from a non-null parent. With attachToParent true,
        // parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_details_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDetailsRequestBinding bind(View view) {
        // A root that is not a RelativeLayout fails here with a ClassCastException before any
        // child lookup runs.
        return new FragmentDetailsRequestBinding((RelativeLayout) view);
    }

    // The view with this id, or a NullPointerException naming the missing id.
    private static <T extends View> T find(View root, int id) {
        // findViewById searches root and its descendants. T is inferred from the field being
        // assigned, so a view of the wrong class fails with a ClassCastException at that
        // assignment in the constructor, not here.
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the missing view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
