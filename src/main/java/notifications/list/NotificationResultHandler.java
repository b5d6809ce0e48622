/*
 * Function1 callback for NotificationsPresenter results, chosen by type: 0 handles a page load
 * failure, 1 reports an error, 2 receives a NotificationPage, and any other type resets the view
 * state and reports the failure. Type 0 and the default both set view state 2 and switch
 * pagination back on before doing anything else.
 */
package notifications.list;

import app.selratra.ru.selratra.domain.models.notifications.NotificationPage;

import app.selratra.base.BasePresenter;
import app.selratra.base.BaseSupportFragment;

import java.util.Iterator;
import java.util.List;

import kk.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationResultHandler implements Function1 {

    public final int type;

    public final NotificationsPresenter presenter;

    public NotificationResultHandler(NotificationsPresenter notificationsPresenter, int i) {
        this.type = i;
        this.presenter = notificationsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "error");
                NotificationsPresenter notificationsPresenter = this.presenter;
                notificationsPresenter.setViewState(2);
                notificationsPresenter.page.setPaginationAvailable(true);
                // String.valueOf turns a null message into the text "null", so the matching loop
                // always gets a string.
                String strValueOf = String.valueOf(th.getMessage());
                List list = BasePresenter.networkErrorComponentsOfMessage;
                // A message matching a known network error shows the connection error instead
                if (list == null || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (n_2.g0(strValueOf, (String) it.next(), true)) {
                            NotificationsView notificationsView = (NotificationsView) notificationsPresenter.getView();
                            if (notificationsView != null) {
                                ((BaseSupportFragment) notificationsView).showErrorInternetConnection();
                            }
                            // Returns on the first match, skipping the showErrorCode fallback
                            // below.
                            return Unit.INSTANCE;
                        }
                    }
                }
                NotificationsView notificationsView2 = (NotificationsView) notificationsPresenter.getView();
                if (notificationsView2 != null) {
                    NotificationListFragment notificationListFragment = (NotificationListFragment) notificationsView2;
                    // When no known network error matches, error code 3 is shown only if the list
                    // already holds items.
                    if (!((NotificationListFragment) notificationListFragment.adapter.notificationHandler).adapter.items.isEmpty()) {
                        notificationListFragment.showErrorCode(3);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                this.presenter.onBaseError(th2);
                break;
            case 2:
                NotificationPage notificationPage = (NotificationPage) obj;
                Intrinsics.checkNotNullParameter(notificationPage, "content");
                int amountOfPushes = notificationPage.getAmountOfPushes();
                NotificationsPresenter notificationsPresenter2 = this.presenter;
                // pushCount is stored before appendItems runs. Both flags are true, so the new
                // rows are added after the existing ones and pagination is turned off.
                notificationsPresenter2.pushCount = amountOfPushes;
                notificationsPresenter2.appendItems(notificationPage.getItems(), notificationPage.getAvailablePages(), true, true);
                break;
            default:
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th3, "it");
                NotificationsPresenter notificationsPresenter3 = this.presenter;
                notificationsPresenter3.setViewState(2);
                notificationsPresenter3.page.setPaginationAvailable(true);
                // Unlike type 0, this path never checks the message and always calls onBaseError.
                notificationsPresenter3.onBaseError(th3);
                break;
        }
        return Unit.INSTANCE;
    }
}
