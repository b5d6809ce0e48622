package handlers;

import app.selratra.ru.selratra.domain.models.notifications.Notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import notificationdetails.NotificationPresenter;
import notificationdetails.NotificationView2;

/**
 * Success side of a push details load: the details are shown (view state 4) and, when markRead is
 * set, the push with this id is then marked as read.
 */
public final class PushDetailsHandler implements Function1<Object, Unit> {
    public final boolean markRead;
    public final NotificationPresenter presenter;
    public final String id;

    public PushDetailsHandler(boolean markRead, NotificationPresenter presenter, String id) {
        this.markRead = markRead;
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public Unit invoke(Object result) {
        presenter.setViewState(4);
        // Without an attached view the details are dropped; the read mark is still sent.
        NotificationView2 view = (NotificationView2) presenter.getView();
        if (view != null) {
            view.showNotification((Notification) result);
        }
        if (markRead) {
            NotificationPresenter.setPushRead(presenter, id);
        }
        return Unit.INSTANCE;
    }
}
