/*
 * Binds the appeal details layout to typed fields, including a nested binding for the loading
 * overlay. bind calls the helper required once per view instead of nesting null checks. required
 * throws at the first id not found, so the order of the statements decides which missing view is
 * reported. The root is not looked up: it is cast and stored twice, as rootView and as
 * containerScreenVG. The constructor is public and stores whatever it is given without checks, so
 * only bind guarantees non-null fields.
 */
package app.selratra.ru.selratra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.selratra.ru.selratra.R;
import loading.LoadingOverlayBinding;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.CommentInputView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.KeyValueColumnView;

/**
 * View binding of fragment_details_appeal: the appeal details screen: top bar, status/type/theme rows, messages, the delete/update actions, the comment input and the loading, progress and error views.
 */
public final class FragmentDetailsAppealBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Same object as rootView; bind passes the root for both parameters.
     */
    public final RelativeLayout containerScreenVG;
    public final AppTopBarView appTopBarView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView contentNestedScrollView;
    public final LinearLayout contentLinearLayout;
    public final KeyValueColumnView statusKeyValueView;
    public final KeyValueColumnView typeKeyValueView;
    public final KeyValueColumnView themeKeyValueView;
    public final LinearLayout containerAppealActionsVG;
    public final TextView actionUpdateTV;
    public final TextView actionDeleteTV;
    public final RecyclerView messagesRecyclerView;
    public final CommentInputView commentInputView;
    public final ProgressBar progressBar;
    public final GlobalErrorView globalErrorView;
    /**
     * Not a view but the binding of the overlay included under R.id.bindingContainerLoaderVG,
     * built in bind from that child.
     */
    public final LoadingOverlayBinding bindingContainerLoaderVG;

    public FragmentDetailsAppealBinding(RelativeLayout rootView, RelativeLayout containerScreenVG, AppTopBarView appTopBarView, SwipeRefreshLayout swipeRefreshLayout, NestedScrollView contentNestedScrollView, LinearLayout contentLinearLayout, KeyValueColumnView statusKeyValueView, KeyValueColumnView typeKeyValueView, KeyValueColumnView themeKeyValueView, LinearLayout containerAppealActionsVG, TextView actionUpdateTV, TextView actionDeleteTV, RecyclerView messagesRecyclerView, CommentInputView commentInputView, ProgressBar progressBar, GlobalErrorView globalErrorView, LoadingOverlayBinding bindingContainerLoaderVG) {
        this.rootView = rootView;
        this.containerScreenVG = containerScreenVG;
        this.appTopBarView = appTopBarView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.contentNestedScrollView = contentNestedScrollView;
        this.contentLinearLayout = contentLinearLayout;
        this.statusKeyValueView = statusKeyValueView;
        this.typeKeyValueView = typeKeyValueView;
        this.themeKeyValueView = themeKeyValueView;
        this.containerAppealActionsVG = containerAppealActionsVG;
        this.actionUpdateTV = actionUpdateTV;
        this.actionDeleteTV = actionDeleteTV;
        this.messagesRecyclerView = messagesRecyclerView;
        this.commentInputView = commentInputView;
        this.progressBar = progressBar;
        this.globalErrorView = globalErrorView;
        this.bindingContainerLoaderVG = bindingContainerLoaderVG;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentDetailsAppealBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDetailsAppealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params. The root is added
        // by hand when attachToParent is true, which needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_details_appeal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are found top to bottom. If both progressBar and globalErrorView are missing, the
     * exception names progressBar because its lookup runs first. The casts of view to
     * RelativeLayout happen last, after every child is found.
     */
    public static FragmentDetailsAppealBinding bind(View view) {
        AppTopBarView appTopBarView = required(view, R.id.appTopBarView);
        SwipeRefreshLayout swipeRefreshLayout = required(view, R.id.swipeRefreshLayout);
        NestedScrollView contentNestedScrollView = required(view, R.id.contentNestedScrollView);
        LinearLayout contentLinearLayout = required(view, R.id.contentLinearLayout);
        KeyValueColumnView statusKeyValueView = required(view, R.id.statusKeyValueView);
        KeyValueColumnView typeKeyValueView = required(view, R.id.typeKeyValueView);
        KeyValueColumnView themeKeyValueView = required(view, R.id.themeKeyValueView);
        LinearLayout containerAppealActionsVG = required(view, R.id.containerAppealActionsVG);
        TextView actionUpdateTV = required(view, R.id.actionUpdateTV);
        TextView actionDeleteTV = required(view, R.id.actionDeleteTV);
        RecyclerView messagesRecyclerView = required(view, R.id.messagesRecyclerView);
        CommentInputView commentInputView = required(view, R.id.commentInputView);
        ProgressBar progressBar = required(view, R.id.progressBar);
        GlobalErrorView globalErrorView = required(view, R.id.globalErrorView);
        // The included layout's root is first required like any other view, so a missing include
        // is reported by its id here. Its own binding is then built from it by
        // LoadingOverlayBinding.bind.
        LoadingOverlayBinding bindingContainerLoaderVG = LoadingOverlayBinding.bind(required(view, R.id.bindingContainerLoaderVG));
        return new FragmentDetailsAppealBinding((RelativeLayout) view, (RelativeLayout) view, appTopBarView, swipeRefreshLayout, contentNestedScrollView, contentLinearLayout, statusKeyValueView, typeKeyValueView, themeKeyValueView, containerAppealActionsVG, actionUpdateTV, actionDeleteTV, messagesRecyclerView, commentInputView, progressBar, globalErrorView, bindingContainerLoaderVG);
    }

    /**
     * T comes from the assignment at each call. Erasure moves the cast to the caller, so a view of
     * the wrong class fails there with ClassCastException, not here. A null result throws with the
     * full resource name of id, so a missing view never reaches the constructor.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
