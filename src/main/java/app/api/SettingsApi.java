package app.api;

import calls.SendMessageCall;

import hg.j_2;

import java.util.List;

/**
 * Paper-receipt changes take the organization id as a long, while notification listing takes it as
 * a string.
 */
public interface SettingsApi {
    SendMessageCall changeSettingsNotifications(boolean value, int category);

    SendMessageCall changeSettingsRefusalOfPaperReceipts(long orgId, long amountLen, long countCat, boolean isChecked);

    j_2 getSettings();

    j_2 getSettingsNotifications(String orgId, int page, List statuses, List channels);

    j_2 getSettingsNotificationsCategories();

    j_2 getSettingsRefusalOfPaperReceipts();
}
