/*
 * Carries the news item to show, plus optional organization and account ids, as one Serializable
 * value with field-wise equality.
 */
package news.details;

import app.selratra.ru.selratra.domain.models.news.NewsItem;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Аргументы новости
 */
public final class NewsDetailsArgs implements Serializable {
    /**
     * Serializing these args succeeds only if the NewsItem held here is itself serializable.
     */
    public final NewsItem newsItem;
    public final Long orgId;
    public final Long accountId;

    public NewsDetailsArgs(NewsItem newsItem, Long orgId, Long accountId) {
        // newsItem is required; orgId and accountId may be null.
        Intrinsics.checkNotNullParameter(newsItem, "newsItem");
        this.newsItem = newsItem;
        this.orgId = orgId;
        this.accountId = accountId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof NewsDetailsArgs)) {
                NewsDetailsArgs newsDetailsArgs = (NewsDetailsArgs) obj;
                if (Intrinsics.areEqual(this.newsItem, newsDetailsArgs.newsItem) && Intrinsics.areEqual(this.orgId, newsDetailsArgs.orgId) && Intrinsics.areEqual(this.accountId, newsDetailsArgs.accountId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is (newsItem*31 + orgId)*31 + accountId, with a null id counting as 0; for a
        // newsItem hash of 1, orgId 2 and a null accountId this gives (31+2)*31 = 1023.
        int iHashCode = this.newsItem.hashCode() * 31;
        int iHashCode2 = 0;
        Long l = this.orgId;
        int iHashCode3 = (iHashCode + (l != null ? l.hashCode() : 0)) * 31;
        Long l2 = this.accountId;
        if (l2 != null) {
            iHashCode2 = l2.hashCode();
        }
        return iHashCode3 + iHashCode2;
    }

    public final String toString() {
        return "Arg(newsItem=" + this.newsItem + ", orgId=" + this.orgId + ", accountId=" + this.accountId + ")";
    }
}
