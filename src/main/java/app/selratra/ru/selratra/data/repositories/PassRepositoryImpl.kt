package app.selratra.ru.selratra.data.repositories

import app.api.PassApi
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel
import io.reactivex.Single

/**
 * Passes (for visitors and transport) and the look-ups of the pass forms, read from SelratraApi.
 * Every call goes straight to the endpoint; the models are passed through unchanged.
 */
class PassRepositoryImpl(
    private val selratraApi: SelratraApi,
) : PassApi {

    override fun createV2(passCreateRequest: PassApiModel.PassCreateRequestV2): Single<PassApiModel.PassCreateResponse> {
        return selratraApi.createPassV2(passCreateRequest)
    }

    /**
     * type is the kind of pass the form is for.
     */
    override fun getCreateForm(type: String): Single<PassApiModel.PassCreateFormResponse> {
        return selratraApi.getCreateFormPass(type)
    }

    override fun getDetails(passId: Long, type: String): Single<PassApiModel.PassDetailsResponse> {
        return selratraApi.getDetailsPass(passId, type)
    }

    override fun getList(type: String, page: Int): Single<PassApiModel.PassListResponse> {
        return selratraApi.getListPass(type, page)
    }

    /**
     * The three look-ups below take the search text first (none searches for ""); a null count or page is left out of
     * the query.
     */
    override fun getNotes(search: String?, count: Int?, page: Int?): Single<PassApiModel.PassNotesResponse> {
        return selratraApi.getRequesterNote(search.orEmpty(), count, page)
    }

    override fun getTransports(search: String?, count: Int?, page: Int?): Single<PassApiModel.PassTransportsResponse> {
        return selratraApi.getTransports(search.orEmpty(), count, page)
    }

    override fun getTransportsBrands(search: String?, count: Int?, page: Int?): Single<PassApiModel.PassTransportsBrandsResponse> {
        return selratraApi.getTransportBrands(search.orEmpty(), count, page)
    }
}
