/*
 * Function1 callback from the notification list, chosen by type: 0 refreshes the selection state,
 * 1 toggles select-all mode, 2 opens a notification's details, and any other type resets the list
 * item named by a NotificationAction.
 */
package notifications.list;

import app.ui.list2.NotificationItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import notificationdetails.NotificationAction;
import notificationdetails.NotificationPresenter;

public final class NotificationCallback implements Function1 {

    public final int type;

    public final NotificationListFragment fragment;

    public NotificationCallback(NotificationListFragment notificationListFragment, int i) {
        this.type = i;
        this.fragment = notificationListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The argument is checked for null but otherwise unused.
                Intrinsics.checkNotNullParameter((NotificationItem2) obj, "it");
                this.fragment.refreshSelectionState();
                break;
            case 1:
                Intrinsics.checkNotNullParameter((NotificationItem2) obj, "it");
                NotificationListFragment notificationListFragment = this.fragment;
                // selectingAll is also copied into each NotificationItem2 that appendItems builds,
                // so pages loaded later follow the toggled value.
                notificationListFragment.selectingAll = !notificationListFragment.selectingAll;
                notificationListFragment.applySelectionMode();
                break;
            case 2:
                NotificationItem2 notificationItem2 = (NotificationItem2) obj;
                Intrinsics.checkNotNullParameter(notificationItem2, "value");
                NotificationListFragment notificationListFragment2 = this.fragment;
                // The item is kept in pendingNotification before the details request is made.
                // detailsPresenter is late-initialized and throws
                // UninitializedPropertyAccessException if it was never set.
                notificationListFragment2.pendingNotification = notificationItem2;
                NotificationPresenter notificationPresenter = notificationListFragment2.detailsPresenter;
                if (notificationPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsPresenter");
                    throw null;
                }
                NotificationPresenter.loadPushDetails(notificationPresenter, notificationItem2.id, 22);
                break;
            default:
                NotificationAction notificationAction = (NotificationAction) obj;
                Intrinsics.checkNotNullParameter(notificationAction, "it");
                // Only the matching adapter item is reset, found by the action's notificationId.
                this.fragment.adapter.resetItemById(notificationAction.notificationId);
                break;
        }
        return Unit.INSTANCE;
    }
}
