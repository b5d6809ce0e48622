/*
 * Binds the loading overlay. inflate creates layout_loading_container, and bind checks for its
 * progress bar, then wraps the root frame and that bar. A missing progress bar throws a
 * NullPointerException naming its id.
 */
package app.screens2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.selratra.ru.selratra.R;

/** View binding of the loading overlay (layout layout_loading_container): primary is its frame, secondary its progress bar. */
public final class LoadingContainerBinding {
    public final FrameLayout primary;
    public final ProgressBar secondary;

    public LoadingContainerBinding(FrameLayout primary, ProgressBar secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public FrameLayout getRoot() {
        return primary;
    }

    public static LoadingContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingContainerBinding bind(View root) {
        // Only the progress bar is looked up. The root itself is taken as the frame, so a root of
        // another class fails the cast below.
        ProgressBar progressBar = root.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.progressBar));
        }
        return new LoadingContainerBinding((FrameLayout) root, progressBar);
    }
}
