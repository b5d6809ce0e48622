/*
 * Contract for downloading a file by URL under settable organization and account IDs.
 */
package app.selratra.ru.selratra.data.repositories

import io.reactivex.Single
import okhttp3.ResponseBody

interface FileRepository {

    var orgId: Long
    var accountId: Long

    fun downloadFile(url: String): Single<ResponseBody>

}
