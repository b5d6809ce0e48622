/*
 * Function0 that applies up to five visibility settings to the notification list's views: the
 * swipe-refresh layout, its refreshing spinner, the content RecyclerView, the empty-data text and
 * the progress bar. Each setting is a nullable Boolean captured at construction and applied in
 * that order when invoked. Nothing happens unless the fragment is added, and by then the binding
 * must be set.
 */
package notifications.list;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fa.NotificationListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.selratra.util.AppUtils;

public final class ViewStateUpdater implements Function0 {

    public final NotificationListFragment fragment;
    public final Boolean swipeRefreshVisible;
    public final Boolean refreshing;
    public final Boolean contentVisible;
    public final Boolean emptyVisible;
    /**
     * Any flag may be null. A null refreshing value is skipped, while the others are passed to
     * AppUtils.setVisibleIf as they are.
     */
    public final Boolean progressVisible;

    public ViewStateUpdater(NotificationListFragment notificationListFragment, Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, Boolean bool5) {
        this.fragment = notificationListFragment;
        this.swipeRefreshVisible = bool;
        this.refreshing = bool2;
        this.contentVisible = bool3;
        this.emptyVisible = bool4;
        this.progressVisible = bool5;
    }

    @Override
    public final Object invoke() {
        NotificationListFragment notificationListFragment = this.fragment;
        // This check makes a call that arrives after the fragment is removed do nothing, instead
        // of touching its views.
        if (notificationListFragment.isAdded()) {
            NotificationListBinding changePasswordBinding = notificationListFragment.binding;
            // The binding is read again before each view, and an unset binding throws
            // UninitializedPropertyAccessException; the same check repeats for every later view.
            if (changePasswordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) changePasswordBinding.swipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            AppUtils.setVisibleIf(swipeRefreshLayout, this.swipeRefreshVisible);
            Boolean bool = this.refreshing;
            // A null refreshing value leaves the spinner in whatever state it was.
            if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                NotificationListBinding changePasswordBinding2 = notificationListFragment.binding;
                if (changePasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) changePasswordBinding2.swipeRefreshLayout).setRefreshing(booleanValue);
            }
            NotificationListBinding changePasswordBinding3 = notificationListFragment.binding;
            if (changePasswordBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) changePasswordBinding3.contentView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "contentView");
            // The content, empty text and progress bar each get their own flag, so a caller may
            // show more than one of them at once.
            AppUtils.setVisibleIf(recyclerView, this.contentVisible);
            NotificationListBinding changePasswordBinding4 = notificationListFragment.binding;
            if (changePasswordBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (TextView) changePasswordBinding4.emptyData;
            Intrinsics.checkNotNullExpressionValue(textView, "emptyData");
            AppUtils.setVisibleIf(textView, this.emptyVisible);
            NotificationListBinding changePasswordBinding5 = notificationListFragment.binding;
            if (changePasswordBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar = (ProgressBar) changePasswordBinding5.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            AppUtils.setVisibleIf(progressBar, this.progressVisible);
        }
        return Unit.INSTANCE;
    }
}
