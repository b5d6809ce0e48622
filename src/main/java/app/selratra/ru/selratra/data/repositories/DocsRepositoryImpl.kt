/*
 * Fetches one page of documents from the remote API, forwarding offset and limit unchanged.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.document.DocumentPage
import io.reactivex.Single

class DocsRepositoryImpl(private val selratraApi: SelratraApi) {

    fun getList(offset: Int, limit: Int): Single<DocumentPage> {
        return selratraApi.getDocuments(offset, limit)
    }
}
