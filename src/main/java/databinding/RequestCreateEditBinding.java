/*
 * Gives typed access to fragment_request_create_edit. bind looks up every required child through
 * the helper required, which throws naming the id as soon as one is missing, so the lookups stop
 * at the first absent view in the order listed. The loading container is wrapped in its own nested
 * LoadingOverlayBinding. The root RelativeLayout fills both rootView and containerScreenVG. The
 * binding only holds references and sets no values or listeners on the form.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.selratra.ru.selratra.R;
import loading.LoadingOverlayBinding;
import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsWithAddingView;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;

/**
 * View binding of fragment_request_create_edit: the create/edit request form: notification, top bar, contact phones, the request description, attachments, the create button and the loading, progress and error views.
 */
public final class RequestCreateEditBinding implements ViewBinding {
    /**
     * Returned by getRoot; when built through bind this is the same object as containerScreenVG.
     */
    private final RelativeLayout rootView;
    public final AppNotificationView appNotificationView;
    public final AppTopBarView appTopBarView;
    /**
     * A nested binding over the child with id bindingContainerLoadingVG, not that view itself.
     */
    public final LoadingOverlayBinding bindingContainerLoadingVG;
    public final EditText cellPhoneEditText;
    public final TextView cellPhoneTextView;
    /**
     * Not looked up by id: bind fills it with the root view.
     */
    public final RelativeLayout containerScreenVG;
    public final LinearLayout contentLinearLayout;
    public final AppCompatButton creatingButton;
    public final KeyInputColumnView descriptionKeyInputView;
    public final GlobalErrorView globalErrorView;
    public final GroupFilesAttachmentsWithAddingView groupFilesAttachmentsView;
    public final EditText homePhoneEditText;
    public final TextView homePhoneTextView;
    public final EditText mobilePhoneEditText;
    public final TextView mobilePhoneTextView;
    public final TextView phoneTextView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final EditText workPhoneEditText;
    public final TextView workPhoneTextView;

    /**
     * Stores the views without checks. Many parameters share a type, such as the EditText and
     * TextView pairs, so swapping two of them would still compile; bind passes them in field
     * order.
     */
    public RequestCreateEditBinding(RelativeLayout rootView, AppNotificationView appNotificationView, AppTopBarView appTopBarView, LoadingOverlayBinding bindingContainerLoadingVG, EditText cellPhoneEditText, TextView cellPhoneTextView, RelativeLayout containerScreenVG, LinearLayout contentLinearLayout, AppCompatButton creatingButton, KeyInputColumnView descriptionKeyInputView, GlobalErrorView globalErrorView, GroupFilesAttachmentsWithAddingView groupFilesAttachmentsView, EditText homePhoneEditText, TextView homePhoneTextView, EditText mobilePhoneEditText, TextView mobilePhoneTextView, TextView phoneTextView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, EditText workPhoneEditText, TextView workPhoneTextView) {
        this.rootView = rootView;
        this.appNotificationView = appNotificationView;
        this.appTopBarView = appTopBarView;
        this.bindingContainerLoadingVG = bindingContainerLoadingVG;
        this.cellPhoneEditText = cellPhoneEditText;
        this.cellPhoneTextView = cellPhoneTextView;
        this.containerScreenVG = containerScreenVG;
        this.contentLinearLayout = contentLinearLayout;
        this.creatingButton = creatingButton;
        this.descriptionKeyInputView = descriptionKeyInputView;
        this.globalErrorView = globalErrorView;
        this.groupFilesAttachmentsView = groupFilesAttachmentsView;
        this.homePhoneEditText = homePhoneEditText;
        this.homePhoneTextView = homePhoneTextView;
        this.mobilePhoneEditText = mobilePhoneEditText;
        this.mobilePhoneTextView = mobilePhoneTextView;
        this.phoneTextView = phoneTextView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.workPhoneEditText = workPhoneEditText;
        this.workPhoneTextView = workPhoneTextView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached.
     */
    public static RequestCreateEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and then added by hand, so parent must be non-null when
     * attachToParent is true.
     */
    public static RequestCreateEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_request_create_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each line throws if its view is absent, so the first missing view in this order is the one
     * reported, and views already found are dropped.
     */
    public static RequestCreateEditBinding bind(View view) {
        AppNotificationView appNotificationView = required(view, R.id.appNotificationView);
        AppTopBarView appTopBarView = required(view, R.id.appTopBarView);
        // required runs first, so a missing container is reported under its own id before
        // LoadingOverlayBinding.bind is reached.
        LoadingOverlayBinding bindingContainerLoadingVG = LoadingOverlayBinding.bind(required(view, R.id.bindingContainerLoadingVG));
        EditText cellPhoneEditText = required(view, R.id.cellPhoneEditText);
        TextView cellPhoneTextView = required(view, R.id.cellPhoneTextView);
        LinearLayout contentLinearLayout = required(view, R.id.contentLinearLayout);
        AppCompatButton creatingButton = required(view, R.id.creatingButton);
        KeyInputColumnView descriptionKeyInputView = required(view, R.id.descriptionKeyInputView);
        GlobalErrorView globalErrorView = required(view, R.id.globalErrorView);
        GroupFilesAttachmentsWithAddingView groupFilesAttachmentsView = required(view, R.id.groupFilesAttachmentsView);
        EditText homePhoneEditText = required(view, R.id.homePhoneEditText);
        TextView homePhoneTextView = required(view, R.id.homePhoneTextView);
        EditText mobilePhoneEditText = required(view, R.id.mobilePhoneEditText);
        TextView mobilePhoneTextView = required(view, R.id.mobilePhoneTextView);
        TextView phoneTextView = required(view, R.id.phoneTextView);
        ProgressBar progressBar = required(view, R.id.progressBar);
        SwipeRefreshLayout swipeRefreshLayout = required(view, R.id.swipeRefreshLayout);
        EditText workPhoneEditText = required(view, R.id.workPhoneEditText);
        TextView workPhoneTextView = required(view, R.id.workPhoneTextView);
        // The root is cast twice, for rootView and containerScreenVG, and only after all children
        // are found, so a wrong root type gives ClassCastException rather than the missing-view
        // message.
        return new RequestCreateEditBinding((RelativeLayout) view, appNotificationView, appTopBarView, bindingContainerLoadingVG, cellPhoneEditText, cellPhoneTextView, (RelativeLayout) view, contentLinearLayout, creatingButton, descriptionKeyInputView, globalErrorView, groupFilesAttachmentsView, homePhoneEditText, homePhoneTextView, mobilePhoneEditText, mobilePhoneTextView, phoneTextView, progressBar, swipeRefreshLayout, workPhoneEditText, workPhoneTextView);
    }

    /**
     * The generic return type lets each call site assign the result to its own view type without
     * writing a cast. The type is not checked here, so a view of another type under that id fails
     * with ClassCastException at the caller's assignment, not in this method.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        // A null result means no view with this id was found below the root; getResourceName gives
        // its package:type/name form for the message.
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
