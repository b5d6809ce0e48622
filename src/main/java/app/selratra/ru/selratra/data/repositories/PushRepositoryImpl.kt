package app.selratra.ru.selratra.data.repositories

import app.api.DeviceApi
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.DeviceApiModel
import io.reactivex.Completable

/**
 * Registers and removes this device's FCM token on the server. Both calls go straight to
 * SelratraApi; the request models are passed through unchanged.
 */
class PushRepositoryImpl(
    private val selratraApi: SelratraApi,
) : DeviceApi {

    override fun deviceRegistration(request: DeviceApiModel.DeviceRegistrationRequest): Completable {
        return selratraApi.deviceRegistration(request)
    }

    /**
     * The token goes in the body of a DELETE request (see SelratraApi.deviceRemoving).
     */
    override fun deviceRemoving(request: DeviceApiModel.DeviceRemovingRequest): Completable {
        return selratraApi.deviceRemoving(request)
    }
}
