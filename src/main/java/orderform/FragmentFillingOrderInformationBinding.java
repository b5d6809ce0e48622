/*
 * Wraps one inflated order form layout and gives typed access to its views. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up each child by id,
 * stops with an exception at the first one missing, builds a nested binding for the included
 * loading overlay, and stores every result in a public final field. The root must be a
 * RelativeLayout and is used twice, as getRoot and as containerScreenVG, so callers read the
 * fields only after bind has returned.
 */
package orderform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.selratra.ru.selratra.R;
import loading.LoadingOverlayBinding;
import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import ru.selratra.sdk.uikit.view.RemovableItemsView;

/**
 * View binding of fragment_filling_order_information: the service order form: notification, top bar, the contact phones, the order description, the chosen services, the checkout button and the loading, progress and error views.
 */
public final class FragmentFillingOrderInformationBinding implements ViewBinding {
    /**
     * The view that bind received, returned by getRoot; it is the same object as
     * containerScreenVG.
     */
    private final RelativeLayout rootView;
    public final AppNotificationView appNotificationView;
    public final AppTopBarView appTopBarView;
    /**
     * A nested binding rather than a view: the overlay's own views are reached through this
     * object's fields.
     */
    public final LoadingOverlayBinding bindingContainerLoadingVG;
    public final EditText cellPhoneEditText;
    public final TextView cellPhoneTextView;
    public final AppCompatButton checkoutButton;
    public final TextView contactsTitleTextView;
    /**
     * Not looked up by id: bind passes the root view here, so this field and rootView always refer
     * to one object.
     */
    public final RelativeLayout containerScreenVG;
    public final LinearLayout contentLinearLayout;
    public final KeyInputColumnView descriptionKeyInputView;
    public final GlobalErrorView globalErrorView;
    public final EditText homePhoneEditText;
    public final TextView homePhoneTextView;
    public final EditText mobilePhoneEditText;
    public final TextView mobilePhoneTextView;
    public final ProgressBar progressBar;
    public final RemovableItemsView removableItemsView;
    public final EditText workPhoneEditText;
    public final TextView workPhoneTextView;

    /**
     * Only stores its arguments; the id lookups and checks happen in bind, so a binding
     * constructed directly holds whatever views it is given, unchecked.
     */
    public FragmentFillingOrderInformationBinding(RelativeLayout rootView, AppNotificationView appNotificationView, AppTopBarView appTopBarView, LoadingOverlayBinding bindingContainerLoadingVG, EditText cellPhoneEditText, TextView cellPhoneTextView, AppCompatButton checkoutButton, TextView contactsTitleTextView, RelativeLayout containerScreenVG, LinearLayout contentLinearLayout, KeyInputColumnView descriptionKeyInputView, GlobalErrorView globalErrorView, EditText homePhoneEditText, TextView homePhoneTextView, EditText mobilePhoneEditText, TextView mobilePhoneTextView, ProgressBar progressBar, RemovableItemsView removableItemsView, EditText workPhoneEditText, TextView workPhoneTextView) {
        this.rootView = rootView;
        this.appNotificationView = appNotificationView;
        this.appTopBarView = appTopBarView;
        this.bindingContainerLoadingVG = bindingContainerLoadingVG;
        this.cellPhoneEditText = cellPhoneEditText;
        this.cellPhoneTextView = cellPhoneTextView;
        this.checkoutButton = checkoutButton;
        this.contactsTitleTextView = contactsTitleTextView;
        this.containerScreenVG = containerScreenVG;
        this.contentLinearLayout = contentLinearLayout;
        this.descriptionKeyInputView = descriptionKeyInputView;
        this.globalErrorView = globalErrorView;
        this.homePhoneEditText = homePhoneEditText;
        this.homePhoneTextView = homePhoneTextView;
        this.mobilePhoneEditText = mobilePhoneEditText;
        this.mobilePhoneTextView = mobilePhoneTextView;
        this.progressBar = progressBar;
        this.removableItemsView = removableItemsView;
        this.workPhoneEditText = workPhoneEditText;
        this.workPhoneTextView = workPhoneTextView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until some
     * caller adds it to one.
     */
    public static FragmentFillingOrderInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFillingOrderInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false even when attachToParent is true, so the parent still
        // supplies layout parameters while inflate returns the layout's own root, which bind
        // needs, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_filling_order_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id below the given root; a missing id throws before the binding is
     * built, so no field filled through required is ever null.
     */
    public static FragmentFillingOrderInformationBinding bind(View view) {
        AppNotificationView appNotificationView = required(view, R.id.appNotificationView);
        AppTopBarView appTopBarView = required(view, R.id.appTopBarView);
        // The overlay is found as a plain view and then handed to LoadingOverlayBinding.bind to
        // build the nested binding.
        LoadingOverlayBinding bindingContainerLoadingVG = LoadingOverlayBinding.bind(required(view, R.id.bindingContainerLoadingVG));
        EditText cellPhoneEditText = required(view, R.id.cellPhoneEditText);
        TextView cellPhoneTextView = required(view, R.id.cellPhoneTextView);
        AppCompatButton checkoutButton = required(view, R.id.checkoutButton);
        TextView contactsTitleTextView = required(view, R.id.contactsTitleTextView);
        LinearLayout contentLinearLayout = required(view, R.id.contentLinearLayout);
        KeyInputColumnView descriptionKeyInputView = required(view, R.id.descriptionKeyInputView);
        GlobalErrorView globalErrorView = required(view, R.id.globalErrorView);
        EditText homePhoneEditText = required(view, R.id.homePhoneEditText);
        TextView homePhoneTextView = required(view, R.id.homePhoneTextView);
        EditText mobilePhoneEditText = required(view, R.id.mobilePhoneEditText);
        TextView mobilePhoneTextView = required(view, R.id.mobilePhoneTextView);
        ProgressBar progressBar = required(view, R.id.progressBar);
        RemovableItemsView removableItemsView = required(view, R.id.removableItemsView);
        EditText workPhoneEditText = required(view, R.id.workPhoneEditText);
        TextView workPhoneTextView = required(view, R.id.workPhoneTextView);
        // The root is cast to RelativeLayout twice, for rootView and for containerScreenVG; a root
        // of any other type throws ClassCastException here.
        return new FragmentFillingOrderInformationBinding((RelativeLayout) view, appNotificationView, appTopBarView, bindingContainerLoadingVG, cellPhoneEditText, cellPhoneTextView, checkoutButton, contactsTitleTextView, (RelativeLayout) view, contentLinearLayout, descriptionKeyInputView, globalErrorView, homePhoneEditText, homePhoneTextView, mobilePhoneEditText, mobilePhoneTextView, progressBar, removableItemsView, workPhoneEditText, workPhoneTextView);
    }

    /**
     * Generic in its result type, so the cast to the field's view type happens at the call site,
     * and a view of the wrong type under an id throws ClassCastException there.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // The message names the id by its full resource name, so a layout and a binding that
            // disagree show exactly which view is missing.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
