/*
 * View contract for the notification screen: error codes come from ErrorCodeView, plus a done
 * signal and display of a loaded notification.
 */
package notificationdetails;

import app.selratra.ru.selratra.domain.models.notifications.Notification;

import app.selratra.base.ErrorCodeView;

public interface NotificationView2 extends ErrorCodeView {
    void showDone();

    void showNotification(Notification notification);
}
