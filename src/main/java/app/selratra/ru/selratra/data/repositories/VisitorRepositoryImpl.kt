/*
 * Exposes visitor lookup and creation by forwarding to SelratraApi without mapping, so callers
 * receive the remote response models directly.
 */
package app.selratra.ru.selratra.data.repositories

import app.api.ListApi as VisitorApi
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.pass.api.VisitorApiModel
import io.reactivex.Single

class VisitorRepositoryImpl(
    private val selratraApi: SelratraApi,
) : VisitorApi {
    override fun getList(
        firstName: String?,
        lastName: String?,
        middleName: String?
    ): Single<VisitorApiModel.VisitorListResponse> {
        // Passes the names in last, first, middle order, which differs from this method's own
        // parameter order.
        return selratraApi.getListVisitor(lastName, firstName, middleName)
    }

    fun create(request: VisitorApiModel.VisitorCreateRequest): Single<VisitorApiModel.VisitorCreateResponse> {
        return selratraApi.createVisitor(request)
    }
}
