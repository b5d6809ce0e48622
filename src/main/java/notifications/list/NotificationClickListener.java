/*
 * Click listener for the notification list with two behaviours chosen by type. Type 0 toggles
 * selecting every notification and refreshes the related controls. Any other type sends the ids of
 * the selected notifications to the repository's setPushStatus call. Results of that call go to a
 * MultiplexedCallback, and errors go to NotificationResultHandler type 1, which reports them
 * through onBaseError.
 */
package notifications.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import fa.NotificationListBinding;

import app.ui.list2.FeedAdapter;
import app.ui.list2.MultiplexedCallback;
import app.ui.list2.NotificationItem2;

import r2.NotificationInteractor;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;
import kotlin.collections.CollectionsKt;

public final class NotificationClickListener implements View.OnClickListener {

    public final int type;

    public final NotificationListFragment fragment;

    public NotificationClickListener(NotificationListFragment notificationListFragment, int i) {
        this.type = i;
        this.fragment = notificationListFragment;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.type) {
            case 0:
                NotificationListFragment notificationListFragment = this.fragment;
                // Any select-all click enters selection mode, and each click flips allChosen, so
                // two clicks select all and then deselect all.
                notificationListFragment.selectionMode = true;
                notificationListFragment.allChosen = !notificationListFragment.allChosen;
                FeedAdapter feedAdapter = notificationListFragment.adapter;
                feedAdapter.setAllSelected(notificationListFragment.allChosen);
                NotificationListBinding changePasswordBinding = notificationListFragment.binding;
                if (changePasswordBinding != null) {
                    // The read-all button is enabled only while the adapter reports at least one
                    // selected item; a missing binding throws
                    // UninitializedPropertyAccessException.
                    ViewUtils.setButtonEnabled((AppCompatButton) changePasswordBinding.actionSetReadAllTV, !feedAdapter.getSelectedItems().isEmpty(), false, 4);
                    notificationListFragment.updateSelectAllControls();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                NotificationListFragment notificationListFragment2 = this.fragment;
                NotificationsPresenter notificationsPresenter = notificationListFragment2.getPresenter();
                List<NotificationItem2> selectedItems = notificationListFragment2.adapter.getSelectedItems();
                // Presized to the selection count. Each id string must parse as a long, or
                // Long.parseLong throws NumberFormatException.
                ArrayList<Long> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                for (NotificationItem2 notificationItem2 : selectedItems) {
                    arrayList.add(Long.valueOf(Long.parseLong(notificationItem2.id)));
                }
                NotificationInteractor notificationInteractor = notificationsPresenter.notificationsUseCase;
                // The ids list is also passed to the result callback; the second argument to
                // setPushStatus is null.
                notificationsPresenter.safeSubscribe(notificationInteractor.wrapObservable(notificationInteractor.wrapCompletable(notificationInteractor.notificationRepository.setPushStatus(arrayList, null))), new MultiplexedCallback(notificationsPresenter, 20, arrayList), new NotificationResultHandler(notificationsPresenter, 1));
                return;
        }
    }
}
