/*
 * Downloads files through the API, tagging each request with organization and account IDs.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import io.reactivex.Single
import okhttp3.ResponseBody
import app.secure.SecurePrefs

class FileRepositoryImpl(
    private val selratraApi: SelratraApi,
    private val storage: SecurePrefs
) : FileRepository {

    /**
     * Both IDs are read from secure storage once, at construction, and become -1 when absent.
     * Because they are vars, later assignments change what downloadFile sends.
     */
    override var orgId: Long = storage.getOrganizationId()?.toLong() ?: -1

    override var accountId: Long = storage.getAccountId()?.toLong() ?: -1

    override fun downloadFile(url: String): Single<ResponseBody> {
        return selratraApi.downloadFile(orgId, accountId, url)
    }
}
