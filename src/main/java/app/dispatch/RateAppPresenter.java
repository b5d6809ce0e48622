/*
 * Sends the user's comment together with a stored rating id to the rating endpoint, showing
 * progress on the attached view while the request runs, and records in stored preferences the
 * earliest time the prompt may return.
 */
package app.dispatch;

import app.selratra.base.BasePresenter;
import app.selratra.ru.selratra.domain.models.rateapp.RateAppApiModel;
import app.secure.SecurePrefs;
import r2.LocationInteractor;
import rateapp.RateDelay;
import errors.ErrorViewsHost;

public final class RateAppPresenter extends BasePresenter {
    /**
     * Sent as the rating id when no id has been stored yet.
     */
    public static final int DEFAULT_VALUE = 0;
    public final SecurePrefs storage;
    public final LocationInteractor rateAppUseCase;

    public RateAppPresenter(SecurePrefs storage, LocationInteractor rateAppUseCase) {
        this.storage = storage;
        this.rateAppUseCase = rateAppUseCase;
    }

    public final void updateRating(String comment) {
        ErrorViewsHost view = (ErrorViewsHost)getView();
        if (view != null) {
            // With no attached view the request still goes out, only without progress.
            view.showProgress();
        }
        RateAppApiModel.RateAppUpdatingRequest requestModel = new RateAppApiModel.RateAppUpdatingRequest(
                storage.getPrefs().getInt("RATE_APP_RATING_ID", DEFAULT_VALUE),
                comment
        );
        this.safeSubscribe(rateAppUseCase.mapError(rateAppUseCase.wrapSingle(rateAppUseCase.locationRepository.rateAppUpdating(requestModel))), new DispatchLambda(0, this), new RateAppHandler(this, 2));
    }

    // Stores the time after which the rate-app prompt may be shown again.
    public final void scheduleNextRate(RateDelay interval) {
        // The interval is added as milliseconds, so a kind of 86400000 sets the next date one day
        // from now.
        long nextDate = System.currentTimeMillis() + interval.kind;
        this.storage.getPrefs().edit().putLong("RATE_APP_NEXT_DATE", nextDate).apply();
    }

}
