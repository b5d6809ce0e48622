/*
 * Reads settings, notification categories, paper receipt refusal, and notification settings paged
 * and filtered by status and channel lists; the two change calls return Completable and signal
 * only completion or failure.
 */
package app.api;

import io.reactivex.Completable;

import io.reactivex.Single;

import java.util.List;

public interface SettingsApi {
    Completable changeSettingsNotifications(boolean value, int category);

    Completable changeSettingsRefusalOfPaperReceipts(long orgId, long amountLen, long countCat, boolean isChecked);

    Single getSettings();

    Single getSettingsNotifications(String orgId, int page, List<Integer> statuses, List<Integer> channels);

    Single getSettingsNotificationsCategories();

    Single getSettingsRefusalOfPaperReceipts();
}
