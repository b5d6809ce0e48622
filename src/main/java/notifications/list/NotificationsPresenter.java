/*
 * Presents paged notifications. It owns the NotificationInteractor and a Page that tracks offset
 * and pagination. It converts loaded NotificationItem models into NotificationItem2 rows and
 * pushes them into the fragment's FeedAdapter through a DiffUtil diff. State codes go to the
 * fragment's showErrorCode, and pushCount is set from NotificationResultHandler when a page
 * arrives.
 */
package notifications.list;

import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.ru.selratra.domain.models.notifications.NotificationItem;

import app.selratra.base.BasePresenter;

import pass.ui.DiffCallback;

import app.ui.list2.FeedAdapter;
import app.ui.list2.NotificationItem2;

import r2.NotificationInteractor;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import themes.Theme;
import kotlin.collections.CollectionsKt;

public final class NotificationsPresenter extends BasePresenter {

    public final NotificationInteractor notificationsUseCase;

    public final Page page;
    public int pushCount;

    public NotificationsPresenter(NotificationInteractor notificationInteractor) {
        Intrinsics.checkNotNullParameter(notificationInteractor, "notificationsUseCase");
        this.notificationsUseCase = notificationInteractor;
        this.page = new Page();
    }

    public final void setViewState(int state) {
        NotificationsView notificationListFragment;
        // State 0 is ignored, and so is any state while no view is attached.
        if (state == 0 || (notificationListFragment = (NotificationsView) getView()) == null) {
            return;
        }
        ((NotificationListFragment) notificationListFragment).showErrorCode(state);
    }

    public final void appendItems(List<NotificationItem> items, int availablePages, boolean firstOpen, boolean isIncrement) {
        ArrayList<NotificationItem2> arrayList;
        boolean zIsEmpty = items.isEmpty();
        Page page = this.page;
        // An empty result at offset 1 shows state 3; anything else, including an empty later page,
        // shows state 4.
        setViewState((zIsEmpty && page.getOffset() == 1) ? 3 : 4);
        // Pagination stays on and the offset advances only for non-increment loads with pages
        // left. For example, offset 2 of 3 pages moves to 3, while offset 3 of 3, or any
        // isIncrement call, turns pagination off.
        if (!isIncrement && page.getOffset() < availablePages) {
            page.setPaginationAvailable(true);
            page.increment();
        } else {
            page.setPaginationAvailable(false);
        }
        NotificationsView notificationListFragment = (NotificationsView) getView();
        if (notificationListFragment != null) {
            NotificationListFragment notificationListFragment2 = (NotificationListFragment) notificationListFragment;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (NotificationItem notificationItem : items) {
                String title = notificationItem.getTitle();
                String preview = notificationItem.getPreview();
                String sentDate = notificationItem.getSentDate();
                // Each row is marked with the inverse of readStatus and takes the fragment's
                // current selectingAll flag and theme.
                boolean z = !notificationItem.getReadStatus();
                boolean z2 = notificationListFragment2.selectingAll;
                long organizationId = notificationItem.getOrganizationId();
                String pushId = notificationItem.getPushId();
                Theme theme = notificationListFragment2.getTheme();
                arrayList2.add(new NotificationItem2(title, preview, sentDate, z, isIncrement, z2, pushId, Long.valueOf(organizationId), theme));
            }
            FeedAdapter feedAdapter = notificationListFragment2.adapter;
            // The old items are copied before feedAdapter.items is changed, so DiffUtil can
            // compare the previous list with the new one.
            ArrayList arrayList3 = new ArrayList();
            List list = feedAdapter.items;
            arrayList3.addAll(list);
            // With firstOpen the new rows are appended; otherwise the list is cleared first and so
            // replaced.
            if (firstOpen) {
                arrayList = arrayList2;
            } else {
                arrayList = arrayList2;
                list.clear();
            }
            list.addAll(arrayList);
            DiffUtil.calculateDiff(new DiffCallback(arrayList3, list, 12)).dispatchUpdatesTo(feedAdapter);
            notificationListFragment2.applySelectionMode();
        }
    }
}
