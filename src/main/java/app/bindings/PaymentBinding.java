/*
 * Wraps an inflated fragment_payment_form view tree so callers reach its value columns, input
 * column, insurance card, card-brand icons, pay and e-mail buttons, error container and progress
 * bar as typed fields. Either inflate overload creates the tree and passes it to bind, which hands
 * the root to the private constructor; that constructor resolves every field once. bind can also
 * wrap a view inflated elsewhere.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.InsuranceCardView;
import app.selratra.ru.selratra.presentation.ui.view.MessageView;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import ru.selratra.sdk.uikit.view.KeyValueColumnView;

/** View binding of the payment form layout fragment_payment_form. */
public final class PaymentBinding {
    /**
     * The layout's root view; getRoot returns this same object.
     */
    public final FrameLayout root;
    public final SwipeRefreshLayout paymentContentSwipeRefresh;
    public final LinearLayout paymentContentVG;
    public final KeyValueColumnView payerColumn;
    public final KeyValueColumnView accountColumn;
    public final KeyValueColumnView periodColumn;
    public final KeyInputColumnView keyInputColumn;
    public final KeyValueColumnView surchargeColumn;
    public final KeyValueColumnView commissionColumn;
    public final KeyValueColumnView totalColumn;
    public final InsuranceCardView insuranceCard;
    public final LinearLayout cardIcons;
    public final ImageView visaIcon;
    public final ImageView mastercardIcon;
    public final ImageView mirIcon;
    public final AppCompatButton payButton;
    public final Button sendEmailButton;
    public final RelativeLayout containerErrorVG;
    public final MessageView errorMessageView;
    public final ProgressBar progressBar;

    /**
     * Each field holds what findViewById returns for the id of the same name. The search covers
     * root and its descendants, so every field stays tied to this one tree for the binding's life.
     */
    private PaymentBinding(FrameLayout root) {
        this.root = root;
        this.paymentContentSwipeRefresh = root.findViewById(R.id.paymentContentSwipeRefresh);
        this.paymentContentVG = root.findViewById(R.id.paymentContentVG);
        this.payerColumn = root.findViewById(R.id.payerColumn);
        this.accountColumn = root.findViewById(R.id.accountColumn);
        this.periodColumn = root.findViewById(R.id.periodColumn);
        this.keyInputColumn = root.findViewById(R.id.keyInputColumn);
        this.surchargeColumn = root.findViewById(R.id.surchargeColumn);
        this.commissionColumn = root.findViewById(R.id.commissionColumn);
        this.totalColumn = root.findViewById(R.id.totalColumn);
        this.insuranceCard = root.findViewById(R.id.insuranceCard);
        this.cardIcons = root.findViewById(R.id.cardIcons);
        this.visaIcon = root.findViewById(R.id.visaIcon);
        this.mastercardIcon = root.findViewById(R.id.mastercardIcon);
        this.mirIcon = root.findViewById(R.id.mirIcon);
        this.payButton = root.findViewById(R.id.payButton);
        this.sendEmailButton = root.findViewById(R.id.sendEmailButton);
        this.containerErrorVG = root.findViewById(R.id.containerErrorVG);
        this.errorMessageView = root.findViewById(R.id.errorMessageView);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * With a null parent, the root's layout_ attributes get no LayoutParams from a parent, so the
     * caller must set them when adding the view.
     */
    public static PaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached (false) and added by hand afterwards, so the
        // returned view is the layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.fragment_payment_form, parent, false);
        // Passing attachToParent true requires a non-null parent; with a null parent this call
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PaymentBinding bind(View view) {
        // The cast requires the layout's root element to be a FrameLayout; any other view type
        // throws ClassCastException here.
        return new PaymentBinding((FrameLayout) view);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
