/*
 * Holds references to the views of the categories screen after its layout is inflated or bound.
 * inflate builds the view tree from fragment_main_categories and hands it to bind. bind looks up
 * five required child views by id and wraps them together with the root. A missing view makes bind
 * throw rather than return a partial binding, so a binding returned by bind holds no null view.
 */
package app.selratra.ru.selratra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.GlobalErrorView;

/** View binding of the marketplace categories screen (layout fragment_main_categories). */
public final class FragmentMainCategoriesBinding {
    /**
     * When bind builds the binding, root and containerScreenVG are the same RelativeLayout,
     * because bind passes the cast root for both.
     */
    public final RelativeLayout root;
    public final RelativeLayout containerScreenVG;
    public final TextView emptyTextView;
    public final GlobalErrorView globalErrorView;
    public final RecyclerView mainCategoriesRecyclerView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentMainCategoriesBinding(RelativeLayout root, RelativeLayout containerScreenVG, TextView emptyTextView,
            GlobalErrorView globalErrorView, RecyclerView mainCategoriesRecyclerView, ProgressBar progressBar,
            SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.containerScreenVG = containerScreenVG;
        this.emptyTextView = emptyTextView;
        this.globalErrorView = globalErrorView;
        this.mainCategoriesRecyclerView = mainCategoriesRecyclerView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static FragmentMainCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself, so the returned root is the
        // layout's own view and never the parent. With attachToParent true, parent must not be
        // null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_main_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainCategoriesBinding bind(View root) {
        // id is reassigned before each lookup, so when a lookup returns null the nested checks
        // fall through with id still naming that view. For example, if globalErrorView is absent,
        // the exception names its resource, not emptyTextView's.
        int id = R.id.emptyTextView;
        TextView emptyTextView = root.findViewById(id);
        if (emptyTextView != null) {
            id = R.id.globalErrorView;
            GlobalErrorView globalErrorView = root.findViewById(id);
            if (globalErrorView != null) {
                id = R.id.mainCategoriesRecyclerView;
                RecyclerView mainCategoriesRecyclerView = root.findViewById(id);
                if (mainCategoriesRecyclerView != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = root.findViewById(id);
                    if (progressBar != null) {
                        id = R.id.swipeRefresh;
                        SwipeRefreshLayout swipeRefresh = root.findViewById(id);
                        if (swipeRefresh != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // RelativeLayout.
                            RelativeLayout layout = (RelativeLayout) root;
                            return new FragmentMainCategoriesBinding(layout, layout, emptyTextView, globalErrorView,
                                    mainCategoriesRecyclerView, progressBar, swipeRefresh);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
