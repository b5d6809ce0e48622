/*
 * Holds typed references to every view of the create/edit appeal layout, so screen code needs no
 * findViewById of its own. inflate builds the layout and hands the root to bind. bind resolves
 * fourteen children through the required helper, which throws on the first absent id. It then
 * builds the binding with the root passed twice, as rootView and as containerScreenVG. Every field
 * is final and set only by the constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.selratra.ru.selratra.R;
import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsWithAddingView;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;

/**
 * View binding of fragment_appeal_create: the create/edit appeal screen: top bar, the category and type choices, subject and message inputs, attachments, the send button, and the progress, error and notification views.
 */
public final class AppealCreateBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the root RelativeLayout for both.
     */
    public final RelativeLayout containerScreenVG;
    public final AppTopBarView appTopBarView;
    public final NestedScrollView contentScrollView;
    public final LinearLayout contentLinearLayout;
    public final TextView categoryTitleTextView;
    public final Spinner categorySpinner;
    public final TextView typeTitleTextView;
    public final Spinner typeSpinner;
    public final KeyInputColumnView themeInputView;
    public final KeyInputColumnView messageInputView;
    public final GroupFilesAttachmentsWithAddingView attachmentsView;
    public final Button sendButton;
    public final ProgressBar progressBar;
    public final GlobalErrorView globalErrorView;
    public final AppNotificationView notificationView;

    public AppealCreateBinding(RelativeLayout rootView, RelativeLayout containerScreenVG, AppTopBarView appTopBarView, NestedScrollView contentScrollView, LinearLayout contentLinearLayout, TextView categoryTitleTextView, Spinner categorySpinner, TextView typeTitleTextView, Spinner typeSpinner, KeyInputColumnView themeInputView, KeyInputColumnView messageInputView, GroupFilesAttachmentsWithAddingView attachmentsView, Button sendButton, ProgressBar progressBar, GlobalErrorView globalErrorView, AppNotificationView notificationView) {
        this.rootView = rootView;
        this.containerScreenVG = containerScreenVG;
        this.appTopBarView = appTopBarView;
        this.contentScrollView = contentScrollView;
        this.contentLinearLayout = contentLinearLayout;
        this.categoryTitleTextView = categoryTitleTextView;
        this.categorySpinner = categorySpinner;
        this.typeTitleTextView = typeTitleTextView;
        this.typeSpinner = typeSpinner;
        this.themeInputView = themeInputView;
        this.messageInputView = messageInputView;
        this.attachmentsView = attachmentsView;
        this.sendButton = sendButton;
        this.progressBar = progressBar;
        this.globalErrorView = globalErrorView;
        this.notificationView = notificationView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppealCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppealCreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added by hand after inflating with attach false, so the root is always the
        // layout's own view. parent must be non-null when attachToParent is true, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_appeal_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written. When several views are absent, the exception names the
     * earliest one in this list and the rest are not searched.
     */
    public static AppealCreateBinding bind(View view) {
        // Each local's declared type decides the cast made on assignment. If a view with this id
        // is of another class, ClassCastException is thrown on this line rather than inside
        // required.
        AppTopBarView appTopBarView = required(view, R.id.appTopBarView);
        NestedScrollView contentScrollView = required(view, R.id.contentScrollView);
        LinearLayout contentLinearLayout = required(view, R.id.contentLinearLayout);
        TextView categoryTitleTextView = required(view, R.id.categoryTitleTextView);
        Spinner categorySpinner = required(view, R.id.categorySpinner);
        TextView typeTitleTextView = required(view, R.id.typeTitleTextView);
        Spinner typeSpinner = required(view, R.id.typeSpinner);
        KeyInputColumnView themeInputView = required(view, R.id.themeInputView);
        KeyInputColumnView messageInputView = required(view, R.id.messageInputView);
        GroupFilesAttachmentsWithAddingView attachmentsView = required(view, R.id.attachmentsView);
        Button sendButton = required(view, R.id.sendButton);
        ProgressBar progressBar = required(view, R.id.progressBar);
        GlobalErrorView globalErrorView = required(view, R.id.globalErrorView);
        AppNotificationView notificationView = required(view, R.id.notificationView);
        // The cast throws ClassCastException if the inflated root is not a RelativeLayout. The
        // same object then fills both rootView and containerScreenVG.
        return new AppealCreateBinding((RelativeLayout) view, (RelativeLayout) view, appTopBarView, contentScrollView, contentLinearLayout, categoryTitleTextView, categorySpinner, typeTitleTextView, typeSpinner, themeInputView, messageInputView, attachmentsView, sendButton, progressBar, globalErrorView, notificationView);
    }

    /**
     * The generic return type lets each call site assign the result to its own view type without
     * writing a cast. The type check happens only at the caller's assignment.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // The resource name in the message makes a mismatch between layout and binding fail at
            // bind time, instead of as a later null dereference in screen code.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
