/*
 * Keeps typed references to the views of the pass details layout and implements ViewBinding, so
 * callers get the root through the common interface. Both inflate overloads end in bind. bind uses
 * ViewBindings.findChildViewById to find each required child in turn and builds the holder only
 * when all seven are found. The first missing child raises a NullPointerException that names its
 * resource. The root view is stored twice: as the private rootView behind getRoot and as the
 * public field root.
 */
package app.pass.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.KeyValueColumnListView;

/** View binding of fragment_pass_person_details.xml: top bar, the pass's key/value rows under pull-to-refresh, empty text, error view and progress bar. */
public final class FragmentPassPersonDetailsBinding implements ViewBinding {
    /**
     * Same object as root. getRoot returns it with the narrower RelativeLayout type in place of
     * the interface's View.
     */
    private final RelativeLayout rootView;
    public final AppTopBarView appTopBarView;
    public final RelativeLayout root;
    public final RelativeLayout contentVG;
    public final TextView emptyData;
    public final GlobalErrorView globalErrorView;
    public final KeyValueColumnListView keyValuesColumnListView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentPassPersonDetailsBinding(RelativeLayout rootView, AppTopBarView appTopBarView, RelativeLayout root,
            RelativeLayout contentVG, TextView emptyData, GlobalErrorView globalErrorView,
            KeyValueColumnListView keyValuesColumnListView, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.appTopBarView = appTopBarView;
        this.root = root;
        this.contentVG = contentVG;
        this.emptyData = emptyData;
        this.globalErrorView = globalErrorView;
        this.keyValuesColumnListView = keyValuesColumnListView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a binding with no parent: the layout is inflated without parent layout params
     * and never attached.
     */
    public static FragmentPassPersonDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPassPersonDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is a separate step so that, with attachToParent true, the view is added
        // exactly once. That case requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pass_person_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPassPersonDetailsBinding bind(View view) {
        // id is updated before each lookup, so the final exception names the first child that
        // could not be found.
        int id = R.id.appTopBarView;
        // findChildViewById searches beneath view rather than view itself, and returns null when
        // view is not a ViewGroup, so a leaf view fails on this first ID.
        AppTopBarView appTopBarView = ViewBindings.findChildViewById(view, id);
        if (appTopBarView != null) {
            id = R.id.contentVG;
            RelativeLayout contentVG = ViewBindings.findChildViewById(view, id);
            if (contentVG != null) {
                id = R.id.emptyData;
                TextView emptyData = ViewBindings.findChildViewById(view, id);
                if (emptyData != null) {
                    id = R.id.globalErrorView;
                    GlobalErrorView globalErrorView = ViewBindings.findChildViewById(view, id);
                    if (globalErrorView != null) {
                        id = R.id.keyValuesColumnListView;
                        KeyValueColumnListView keyValuesColumnListView = ViewBindings.findChildViewById(view, id);
                        if (keyValuesColumnListView != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.swipeRefresh;
                                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                                if (swipeRefresh != null) {
                                    // The cast requires the layout's top element to be a
                                    // RelativeLayout. The same object then fills both the rootView
                                    // and root parameters.
                                    RelativeLayout root = (RelativeLayout) view;
                                    return new FragmentPassPersonDetailsBinding(root, appTopBarView, root, contentVG, emptyData,
                                            globalErrorView, keyValuesColumnListView, progressBar, swipeRefresh);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, with id holding that view's ID. For example, a layout
        // without the top bar reports appTopBarView, because it is checked first.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
