package errorview;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.ErrorInfo;

import errors.ErrorViewRenderer;

import kotlin.jvm.functions.Function1;

import themes.Theme;

/**
 * The state behind one error view (the global or the local one): the view bound on each resume,
 * its theme, its presenter and the cached support information. GlobalErrorHandler holds one of
 * each kind.
 */
public final class ErrorScreenState {
    /** Which error view this state serves: 5 is the global view, 6 the local view. */
    public final int kind;
    /** The bound GlobalErrorV2View or LocalErrorView; null while no activity has bound one. */
    public View view;
    public Theme theme;
    public Object presenter;
    /** The support information cached under key_support_information; null until it is read. */
    public Object supportInfo;

    /** The flag is not used. */
    public ErrorScreenState(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Runs block with the bound view; does nothing while no view is bound. */
    public final void withView(Function1 block) {
        View boundView = this.view;
        if (boundView != null) {
            block.invoke(boundView);
        }
    }

    /** Shows errorInfo in the bound view as a notification with the support and retry actions. */
    public final void render(ErrorInfo errorInfo, Fragment fragment, Activity activity, boolean dismissible, Function1 retryAction) {
        withView(new ErrorViewRenderer(errorInfo, this, fragment, activity, dismissible, retryAction));
    }

    /** Logs the error of the request with the given name and id. */
    public static void logError(String requestName, String requestId, ErrorInfo errorInfo) {
        Log.e("ErrorScreenState", "request " + requestName + " (" + requestId + ") failed: " + errorInfo);
    }
}
