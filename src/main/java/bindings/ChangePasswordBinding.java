/*
 * One class carries the fields of two layouts, and the constructor that runs decides which group
 * is filled. The first constructor sets the change-password group and nulls the nine
 * delete-account fields; the second does the reverse. inflate always inflates
 * fragment_change_password, and bind only builds the first group. A binding from these factories
 * therefore has every delete-account field null. bind checks the ids one at a time in nested ifs
 * and reports the first one missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * View binding shared by fragment_change_password and fragment_delete_account. The change-password
 * constructor fills the top bar, the three password columns, the change button, the loading
 * overlay, the notification and the error view (containerLayout is the root); the delete-account
 * constructor fills the fields below them. Fields of the other layout stay null.
 */
public final class ChangePasswordBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppNotificationView appNotificationView;
    public final AppTopBarView appTopBarView;
    /**
     * Nested binding of the loading overlay, built from the overlay's root view by
     * LoadingOverlayBinding.bind.
     */
    public final LoadingOverlayBinding loadingContainer;
    public final AppCompatButton changePasswordButton;
    /**
     * In instances made by bind, this is the same RelativeLayout as rootView.
     */
    public final RelativeLayout containerLayout;
    public final KeyInputColumnView currentPasswordInputView;
    public final GlobalErrorView globalErrorView;
    public final KeyInputColumnView newPasswordInputView;
    public final KeyInputColumnView repeatingNewPasswordInputView;
    /**
     * The fields from here down belong to the second constructor's group. Several pair with a
     * field above: notificationView with appNotificationView, topBar with appTopBarView, and
     * globalError with globalErrorView. Read the one that matches the constructor that built the
     * instance.
     */
    public final AppNotificationView notificationView;
    public final AppTopBarView topBar;
    public final RelativeLayout rootLayout;
    public final RelativeLayout contentVG;
    public final AppCompatButton deleteButton;
    public final TextView deletingMessageTV;
    public final GlobalErrorView globalError;
    public final KeyInputColumnView passwordInput;
    public final ProgressBar progressBar;

    public ChangePasswordBinding(RelativeLayout rootView, AppNotificationView appNotificationView,
            AppTopBarView appTopBarView, LoadingOverlayBinding loadingContainer,
            AppCompatButton changePasswordButton, RelativeLayout containerLayout,
            KeyInputColumnView currentPasswordInputView, GlobalErrorView globalErrorView,
            KeyInputColumnView newPasswordInputView, KeyInputColumnView repeatingNewPasswordInputView) {
        this.rootView = rootView;
        this.appNotificationView = appNotificationView;
        this.appTopBarView = appTopBarView;
        this.loadingContainer = loadingContainer;
        this.changePasswordButton = changePasswordButton;
        this.containerLayout = containerLayout;
        this.currentPasswordInputView = currentPasswordInputView;
        this.globalErrorView = globalErrorView;
        this.newPasswordInputView = newPasswordInputView;
        this.repeatingNewPasswordInputView = repeatingNewPasswordInputView;
        // Java requires each final field to be assigned exactly once in every constructor. So the
        // other group's fields are set to null explicitly.
        this.notificationView = null;
        this.topBar = null;
        this.rootLayout = null;
        this.contentVG = null;
        this.deleteButton = null;
        this.deletingMessageTV = null;
        this.globalError = null;
        this.passwordInput = null;
        this.progressBar = null;
    }

    /**
     * This constructor fills the delete-account group and is called by neither factory here. Code
     * using it must find each view itself and pass it in.
     */
    public ChangePasswordBinding(RelativeLayout rootView, AppNotificationView notificationView,
            AppTopBarView topBar, RelativeLayout rootLayout, RelativeLayout contentVG,
            AppCompatButton deleteButton, TextView deletingMessageTV, GlobalErrorView globalError,
            KeyInputColumnView passwordInput, ProgressBar progressBar) {
        this.rootView = rootView;
        this.notificationView = notificationView;
        this.topBar = topBar;
        this.rootLayout = rootLayout;
        this.contentVG = contentVG;
        this.deleteButton = deleteButton;
        this.deletingMessageTV = deletingMessageTV;
        this.globalError = globalError;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.appNotificationView = null;
        this.appTopBarView = null;
        this.loadingContainer = null;
        this.changePasswordButton = null;
        this.containerLayout = null;
        this.currentPasswordInputView = null;
        this.globalErrorView = null;
        this.newPasswordInputView = null;
        this.repeatingNewPasswordInputView = null;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     * Inflating with attach false keeps the returned root the layout's own view.
     */
    public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each search. When the chain falls through, id still holds the id that
     * was not found. For example, if the top bar is present but the loading container is missing,
     * id is bindingContainerLoadingVG and the exception names it. Views after the first miss are
     * never searched.
     */
    public static ChangePasswordBinding bind(View view) {
        int id = R.id.appNotificationView;
        AppNotificationView appNotificationView = ViewBindings.findChildViewById(view, id);
        if (appNotificationView != null) {
            id = R.id.appTopBarView;
            AppTopBarView appTopBarView = ViewBindings.findChildViewById(view, id);
            if (appTopBarView != null) {
                id = R.id.bindingContainerLoadingVG;
                View loadingView = ViewBindings.findChildViewById(view, id);
                if (loadingView != null) {
                    // The overlay is bound as soon as its root view is found. Its own checks
                    // therefore run before the remaining ids here are looked up.
                    LoadingOverlayBinding loadingContainer = LoadingOverlayBinding.bind(loadingView);
                    id = R.id.changePasswordButton;
                    AppCompatButton changePasswordButton = ViewBindings.findChildViewById(view, id);
                    if (changePasswordButton != null) {
                        // The cast comes only after four views have been found. A root that is not
                        // a RelativeLayout throws ClassCastException here.
                        RelativeLayout root = (RelativeLayout) view;
                        id = R.id.currentPasswordInputView;
                        KeyInputColumnView currentPasswordInputView = ViewBindings.findChildViewById(view, id);
                        if (currentPasswordInputView != null) {
                            id = R.id.globalErrorView;
                            GlobalErrorView globalErrorView = ViewBindings.findChildViewById(view, id);
                            if (globalErrorView != null) {
                                id = R.id.newPasswordInputView;
                                KeyInputColumnView newPasswordInputView = ViewBindings.findChildViewById(view, id);
                                if (newPasswordInputView != null) {
                                    id = R.id.repeatingNewPasswordInputView;
                                    KeyInputColumnView repeatingNewPasswordInputView = ViewBindings.findChildViewById(view, id);
                                    if (repeatingNewPasswordInputView != null) {
                                        // root is passed twice, as rootView and as
                                        // containerLayout.
                                        return new ChangePasswordBinding(root, appNotificationView, appTopBarView,
                                                loadingContainer, changePasswordButton, root, currentPasswordInputView,
                                                globalErrorView, newPasswordInputView, repeatingNewPasswordInputView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
