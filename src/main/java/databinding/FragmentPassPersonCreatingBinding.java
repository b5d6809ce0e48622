/*
 * Gives typed access to fragment_pass_person_creating. inflate builds the tree and hands it to
 * bind, which finds eight required children by id one after another, then casts the root and
 * builds the binding, or throws naming the first id not found. The root RelativeLayout is kept
 * both as the private root and as the public rootContainer. The binding sets no values or
 * listeners itself; it only holds references to the views.
 */
package databinding;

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
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;

/** View binding of fragment_pass_person_creating.xml: the visitor pass form (root, order button, notification, top bar, content, empty text, error view, visit info form, progress). */
public final class FragmentPassPersonCreatingBinding implements ViewBinding {
    /**
     * Returned by getRoot; when built through bind this is the same object as rootContainer.
     */
    private final RelativeLayout rootView;
    public final AppCompatButton actionButton;
    public final AppNotificationView appNotificationView;
    public final AppTopBarView appTopBarView;
    /**
     * Not looked up by id: bind sets it to the root view itself.
     */
    public final RelativeLayout rootContainer;
    public final RelativeLayout contentVG;
    public final TextView emptyData;
    public final GlobalErrorView globalErrorView;
    public final PassPersonVisitInfoV2View passPersonVisitInfoV2View;
    public final ProgressBar progressBar;

    /**
     * Takes the views as given, without null checks; only bind ensures that they exist.
     */
    public FragmentPassPersonCreatingBinding(RelativeLayout rootView, AppCompatButton actionButton, AppNotificationView appNotificationView,
            AppTopBarView appTopBarView, RelativeLayout rootContainer, RelativeLayout contentVG, TextView emptyData,
            GlobalErrorView globalErrorView, PassPersonVisitInfoV2View passPersonVisitInfoV2View, ProgressBar progressBar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.appNotificationView = appNotificationView;
        this.appTopBarView = appTopBarView;
        this.rootContainer = rootContainer;
        this.contentVG = contentVG;
        this.emptyData = emptyData;
        this.globalErrorView = globalErrorView;
        this.passPersonVisitInfoV2View = passPersonVisitInfoV2View;
        this.progressBar = progressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params.
     */
    public static FragmentPassPersonCreatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the view is inflated detached and
     * then added with addView.
     */
    public static FragmentPassPersonCreatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pass_person_creating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before its lookup, so the exception at the end names the view that stopped
     * the chain; for example, with no emptyData view, the nested checks stop with id equal to
     * R.id.emptyData.
     */
    public static FragmentPassPersonCreatingBinding bind(View view) {
        int id = R.id.actionButton;
        AppCompatButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.appNotificationView;
            AppNotificationView appNotificationView = ViewBindings.findChildViewById(view, id);
            if (appNotificationView != null) {
                id = R.id.appTopBarView;
                AppTopBarView appTopBarView = ViewBindings.findChildViewById(view, id);
                if (appTopBarView != null) {
                    id = R.id.contentVG;
                    // This view ends up in the contentVG field; the local variable is just called
                    // content.
                    RelativeLayout content = ViewBindings.findChildViewById(view, id);
                    if (content != null) {
                        id = R.id.emptyData;
                        TextView emptyData = ViewBindings.findChildViewById(view, id);
                        if (emptyData != null) {
                            id = R.id.globalErrorView;
                            GlobalErrorView globalErrorView = ViewBindings.findChildViewById(view, id);
                            if (globalErrorView != null) {
                                id = R.id.passPersonVisitInfoV2View;
                                PassPersonVisitInfoV2View visitInfoView = ViewBindings.findChildViewById(view, id);
                                if (visitInfoView != null) {
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        // The cast comes last, after every child is found, so a
                                        // wrong root type surfaces as a ClassCastException rather
                                        // than the missing-view message.
                                        RelativeLayout root = (RelativeLayout) view;
                                        // root is passed twice and fills both rootView and
                                        // rootContainer.
                                        return new FragmentPassPersonCreatingBinding(root, actionButton, appNotificationView, appTopBarView, root, content,
                                                emptyData, globalErrorView, visitInfoView, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
