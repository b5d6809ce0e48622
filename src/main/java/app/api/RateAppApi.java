/*
 * Sends an app rating, which yields one result, and a rating update, which only completes or
 * fails.
 */
package app.api;

import app.selratra.ru.selratra.domain.models.rateapp.RateAppApiModel;

import io.reactivex.Completable;

import io.reactivex.Single;

public interface RateAppApi {
    Single rateApp(RateAppApiModel.RateAppRequest request);

    Completable rateAppUpdating(RateAppApiModel.RateAppUpdatingRequest request);
}
