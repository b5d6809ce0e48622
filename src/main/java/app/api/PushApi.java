/*
 * Push messages per organization: count, details and paged lists, plus a status update that takes
 * a list of push ids and a list of status strings.
 */
package app.api;

import io.reactivex.Single;

import java.util.List;

public interface PushApi {
    Single getPushAmount(String orgId);

    Single getPushDetails(String orgId, String pushId);

    Single getPushes(String orgId, int page);

    Single getPushesFromPage(String orgId, int page);

    Single setPushStatus(List<Long> pushIds, List<String> statuses);
}
