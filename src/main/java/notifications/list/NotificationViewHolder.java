/*
 * View holder for one notification row, keeping the owning FeedAdapter and the row's
 * NotificationView.
 */
package notifications.list;

import android.view.View;

import app.selratra.ru.selratra.R;

import app.ui.list2.FeedAdapter;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseViewHolder;

import ru.selratra.sdk.uikit.view.NotificationView;

public final class NotificationViewHolder extends BaseViewHolder {

    public final FeedAdapter adapter;

    public final NotificationView notificationView;

    public NotificationViewHolder(FeedAdapter feedAdapter, View view) {
        super(view);
        this.adapter = feedAdapter;
        View viewFindViewById = view.findViewById(R.id.notificationNV);
        // Throws at once if the row layout has no view with id notificationNV, instead of keeping
        // a null.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.notificationView = (NotificationView) viewFindViewById;
    }
}
