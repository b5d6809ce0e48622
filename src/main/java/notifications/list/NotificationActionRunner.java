/*
 * Function0 action tied to a NotificationListFragment and chosen by type: 0, and any type above 1,
 * queue a LoadTask on the presenter's page with different arguments, while 1 triggers the
 * activity's back press.
 */
package notifications.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.documents.ui.LoadTask;

public final class NotificationActionRunner implements Function0 {

    public final int type;

    public final NotificationListFragment fragment;

    public NotificationActionRunner(NotificationListFragment notificationListFragment, int i) {
        this.type = i;
        this.fragment = notificationListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                NotificationsPresenter presenter = this.fragment.getPresenter();
                // onAvailable receives the task; the two LoadTask variants differ only in their
                // second and third arguments.
                presenter.page.onAvailable(new LoadTask(presenter, 1, false, 2));
                break;
            case 1:
                this.fragment.requireActivity().onBackPressed();
                break;
            default:
                NotificationsPresenter presenter2 = this.fragment.getPresenter();
                presenter2.page.onAvailable(new LoadTask(presenter2, 5, true, 2));
                break;
        }
        return Unit.INSTANCE;
    }
}
