/*
 * Wraps a possibly null news id as a Serializable event; PresenterCallback posts it through
 * ActionBus after a news item is marked read.
 */
package news.details;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Идентификатор новости
 */
public final class NewsIdAction implements Serializable {

    public final Long newsId;

    public NewsIdAction(Long newsId) {
        this.newsId = newsId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NewsIdAction) && Intrinsics.areEqual(this.newsId, ((NewsIdAction) obj).newsId);
        }
        return true;
    }

    public final int hashCode() {
        Long l = this.newsId;
        // A null id hashes to 0, the same as id 0; equals still tells them apart.
        return l == null ? 0 : l.hashCode();
    }

    public final String toString() {
        return "Action(newsId=" + this.newsId + ")";
    }
}
