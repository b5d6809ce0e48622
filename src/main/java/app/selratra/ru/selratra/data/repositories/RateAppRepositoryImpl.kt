package app.selratra.ru.selratra.data.repositories

import app.api.RateAppApi
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.rateapp.RateAppApiModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Sends the user's app rating to the server: a first rating, then updates to it. Both calls go
 * straight to SelratraApi.
 */
class RateAppRepositoryImpl(
    private val selratraApi: SelratraApi,
) : RateAppApi {

    override fun rateApp(request: RateAppApiModel.RateAppRequest): Single<RateAppApiModel.RateAppResponse> {
        return selratraApi.rateApp(request)
    }

    override fun rateAppUpdating(request: RateAppApiModel.RateAppUpdatingRequest): Completable {
        return selratraApi.rateAppUpdating(request)
    }
}
