/*
 * Holds a screen's global error, local error, progress bar and content views; the constructor
 * stores each argument except root.
 */
package app.screens2;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.selratra.sdk.uikit.view.GlobalErrorV2View;
import ru.selratra.sdk.uikit.view.LocalErrorView;

/**
 * Views of a screen with a global error, a local error and a progress bar.
 */
public final class ErrorStateViews {
    public final RelativeLayout layout;
    public final GlobalErrorV2View globalError;
    public final ProgressBar progressBar;
    public final LocalErrorView localError;
    public final ConstraintLayout contentLayout;

    /**
     * The layout argument is kept in its own field; root is accepted but not stored, so code
     * needing the root view cannot get it here.
     */
    public ErrorStateViews(RelativeLayout root, RelativeLayout layout, GlobalErrorV2View globalError, ProgressBar progressBar, LocalErrorView localError, ConstraintLayout contentLayout) {
        this.layout = layout;
        this.globalError = globalError;
        this.progressBar = progressBar;
        this.localError = localError;
        this.contentLayout = contentLayout;
    }
}
