package app.api;

import hg.j_2;

import java.util.List;

/**
 * Account and organization ids are set on the instance rather than passed per call.
 */
public interface NewsApi {
    j_2 getDetails(long newsId);

    j_2 getList(int page);

    j_2 getListFromPage(int page);

    void setAccountId(long accountId);

    j_2 setNewsAsRead(List list);

    void setOrgId(long orgId);
}
