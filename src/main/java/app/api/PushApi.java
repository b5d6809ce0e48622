package app.api;

import hg.j_2;

import java.util.List;

/**
 * Unlike NewsApi, each call passes the organization id explicitly as a string.
 */
public interface PushApi {
    j_2 getPushAmount(String orgId);

    j_2 getPushDetails(String orgId, String pushId);

    j_2 getPushes(String orgId, int page);

    j_2 getPushesFromPage(String orgId, int page);

    j_2 setPushStatus(List pushIds, List statuses);
}
