/*
 * Loads news lists by page and details by id, and marks news as read; account and organization ids
 * are set through separate void setters.
 */
package app.api;

import io.reactivex.Single;

import java.util.List;

public interface NewsApi {
    Single getDetails(long newsId);

    Single getList(int page);

    Single getListFromPage(int page);

    void setAccountId(long accountId);

    Single setNewsAsRead(List<Long> list);

    void setOrgId(long orgId);
}
