/*
 * Marker view type for the settings screen, adding nothing to BaseView.
 */
package settings;

import app.selratra.base.BaseView;

public interface SettingsView extends BaseView {
}
