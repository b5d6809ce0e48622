package app.screens2;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;

/**
 * View binding of fragment_video_camera_list_requestable (VideoCameraListFragment binds it by
 * hand): the top bar, the root, the empty text, the error view, the progress bar and
 * pull-to-refresh.
 */
public final class FragmentVideoCameraListRequestableBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppTopBarView appTopBarView;
    public final RelativeLayout rootLayout;
    public final TextView emptyData;
    public final GlobalErrorView globalErrorView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /** bindingContainer, the albums' container, is not stored: the fragment keeps it itself. */
    public FragmentVideoCameraListRequestableBinding(RelativeLayout rootView, AppTopBarView appTopBarView,
            MultiTypeHandler bindingContainer, RelativeLayout rootLayout, TextView emptyData,
            GlobalErrorView globalErrorView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appTopBarView = appTopBarView;
        this.rootLayout = rootLayout;
        this.emptyData = emptyData;
        this.globalErrorView = globalErrorView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
