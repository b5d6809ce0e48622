/*
 * View type for the notification list; adds nothing to ErrorCodeView.
 */
package notifications.list;

import app.selratra.base.ErrorCodeView;

public interface NotificationsView extends ErrorCodeView {}
