package app.api;

import app.selratra.ru.selratra.domain.models.DeviceApiModel;

import calls.SendMessageCall;

/**
 * Both operations return SendMessageCall rather than j_2, and each takes its own request model.
 */
public interface DeviceApi {
    SendMessageCall deviceRegistration(DeviceApiModel.DeviceRegistrationRequest request);

    SendMessageCall deviceRemoving(DeviceApiModel.DeviceRemovingRequest request);
}
