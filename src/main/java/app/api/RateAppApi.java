package app.api;

import app.selratra.ru.selratra.domain.models.rateapp.RateAppApiModel;

import calls.SendMessageCall;

import hg.j_2;

/**
 * A first rating returns j_2, while updating a rating returns SendMessageCall.
 */
public interface RateAppApi {
    j_2 rateApp(RateAppApiModel.RateAppRequest request);

    SendMessageCall rateAppUpdating(RateAppApiModel.RateAppUpdatingRequest request);
}
