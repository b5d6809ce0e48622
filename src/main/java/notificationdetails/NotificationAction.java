/*
 * Wraps a single notification id as a serializable value; equality, hashing and the text form all
 * depend only on that id.
 */
package notificationdetails;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import support.StringBuilders;

public final class NotificationAction implements Serializable {
    public final String notificationId;

    public NotificationAction(String str) {
        this.notificationId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual compares with null handling, so two actions whose ids are both
            // null count as equal.
            if (!(obj instanceof NotificationAction) || !Intrinsics.areEqual(this.notificationId, ((NotificationAction) obj).notificationId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.notificationId.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilders.appendLast(new StringBuilder("Action(notificationId="), this.notificationId, ')');
    }
}
