/*
 * Binds the loading overlay layout. inflate builds the view tree and passes its root to bind,
 * which finds the progress bar and wraps both views.
 */
package loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;

/**
 * View binding of layout_loading_container, the full-screen loading overlay: its root frame
 * (primary) and the progress bar inside it.
 */
public final class LoadingOverlayBinding implements ViewBinding {
    public final FrameLayout primary;
    public final ProgressBar progressBar;

    public LoadingOverlayBinding(FrameLayout primary, ProgressBar progressBar) {
        this.primary = primary;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        // The root frame is the same view that bind received.
        return primary;
    }

    public static LoadingOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so that the layout's own root is
        // returned. It is then added to parent by hand; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_loading_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingOverlayBinding bind(View view) {
        // bind expects a FrameLayout root holding a child with this id, and the cast below fails
        // for any other root type.
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            // A missing progress bar fails here, naming the id, rather than leaving a null field
            // to fail later.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new LoadingOverlayBinding((FrameLayout) view, progressBar);
    }
}
