/*
 * Screen view type that only inherits ErrorCodeView; the handlers cast it to
 * SettingsNotificationsFragment.
 */
package app.settings.notifications;

import app.selratra.base.ErrorCodeView;

public interface SettingsView extends ErrorCodeView {}
