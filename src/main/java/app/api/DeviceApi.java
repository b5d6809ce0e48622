/*
 * Registers and removes a device using request models, and each call only completes or fails with
 * no value.
 */
package app.api;

import app.selratra.ru.selratra.domain.models.DeviceApiModel;

import io.reactivex.Completable;

public interface DeviceApi {
    Completable deviceRegistration(DeviceApiModel.DeviceRegistrationRequest request);

    Completable deviceRemoving(DeviceApiModel.DeviceRemovingRequest request);
}
