/*
 * Binds the vote form's content layout. inflate creates the layout and passes its root to bind.
 * bind resolves five children through required, failing on the first absent id, then stores them
 * with the root RelativeLayout. The binding only holds references; this class sets up no adapter
 * for voteFormRV and no click handling for the actions.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.selratra.ru.selratra.R;
import ru.selratra.sdk.uikit.view.ProgressDetailsView;

/**
 * View binding of layout_vote_form_content: the vote form's content: the questions list, the progress details, and the complete and edit actions.
 */
public final class ComponentContainer implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatButton actionVoteCompleteButton;
    public final TextView actionVoteEditTV;
    public final LinearLayout containerVoteFormActionsVG;
    public final ProgressDetailsView progressDetailsView;
    public final RecyclerView voteFormRV;

    public ComponentContainer(RelativeLayout rootView, AppCompatButton actionVoteCompleteButton, TextView actionVoteEditTV, LinearLayout containerVoteFormActionsVG, ProgressDetailsView progressDetailsView, RecyclerView voteFormRV) {
        this.rootView = rootView;
        this.actionVoteCompleteButton = actionVoteCompleteButton;
        this.actionVoteEditTV = actionVoteEditTV;
        this.containerVoteFormActionsVG = containerVoteFormActionsVG;
        this.progressDetailsView = progressDetailsView;
        this.voteFormRV = voteFormRV;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ComponentContainer inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added by hand after inflating with attach false, so the returned root is the
     * layout's own view. parent must be non-null when attachToParent is true.
     */
    public static ComponentContainer inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_vote_form_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which id is reported when several are absent. The root cast throws
     * ClassCastException if the layout's root is not a RelativeLayout.
     */
    public static ComponentContainer bind(View view) {
        AppCompatButton actionVoteCompleteButton = required(view, R.id.actionVoteCompleteButton);
        TextView actionVoteEditTV = required(view, R.id.actionVoteEditTV);
        LinearLayout containerVoteFormActionsVG = required(view, R.id.containerVoteFormActionsVG);
        ProgressDetailsView progressDetailsView = required(view, R.id.progressDetailsView);
        RecyclerView voteFormRV = required(view, R.id.voteFormRV);
        return new ComponentContainer((RelativeLayout) view, actionVoteCompleteButton, actionVoteEditTV, containerVoteFormActionsVG, progressDetailsView, voteFormRV);
    }

    /**
     * The declared type at each call site in bind decides the cast, which is checked on assignment
     * there. A view of another class therefore fails in bind with ClassCastException, not in this
     * method.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
