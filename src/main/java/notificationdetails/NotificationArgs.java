/*
 * Carries the arguments for the notification detail screen: an optional list item, an optional
 * notification and an optional push id. resolvePushId picks one push id from those sources.
 */
package notificationdetails;

import app.selratra.ru.selratra.domain.models.notifications.Notification;
import app.selratra.ru.selratra.domain.models.notifications.NotificationItem;

import java.io.Serializable;

public final class NotificationArgs implements Serializable {
    public final NotificationItem item;
    public final String pushId;
    public final Notification notification;

    public final String resolvePushId() {
        NotificationItem notificationItem = this.item;
        // The item wins whenever it is present, even if its own push id is null; the pushId field
        // is read only when there is no item.
        return notificationItem != null ? notificationItem.getPushId() : this.pushId != null ? this.pushId : null;
    }

    // Bits 1, 2 and 4 of the mask replace the matching arguments with null
    public NotificationArgs(NotificationItem notificationItem, Notification notification, String str, int i) {
        // Example: mask 5 (bits 1 and 4) drops the item and the push id and keeps only the
        // notification.
        notificationItem = (i & 1) != 0 ? null : notificationItem;
        notification = (i & 2) != 0 ? null : notification;
        str = (i & 4) != 0 ? null : str;
        this.item = notificationItem;
        this.notification = notification;
        this.pushId = str;
    }
}
