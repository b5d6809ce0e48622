/*
 * Handles the outcome of a rate-app request for one RateAppPresenter. Kind 0 handles success by
 * saving the returned rating id and notifying the view. Every other kind treats its argument as an
 * error and asks the view to show the rating error. The view calls are skipped when no view is
 * attached.
 */
package app.dispatch;

import android.content.SharedPreferences;

import app.selratra.ru.selratra.domain.models.rateapp.RateAppApiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import errors.ErrorViewsHost;

public final class RateAppHandler implements Function1 {
    public final int kind;
    public final RateAppPresenter presenter;

    public RateAppHandler(RateAppPresenter rateAppPresenter, int i) {
        this.kind = i;
        this.presenter = rateAppPresenter;
    }

    @Override
    public final Object invoke(Object any) {
        switch (this.kind) {
            case 0:
                RateAppApiModel.RateAppResponse rateAppRsp = (RateAppApiModel.RateAppResponse) any;
                Intrinsics.checkNotNullParameter(rateAppRsp, "it");
                SharedPreferences preferences = this.presenter.storage.getPrefs();
                // A rating id that does not parse as an integer is stored as 0; "12" is stored as
                // 12 and "abc" as 0.
                Integer ratingId = StringsKt.toIntOrNull(rateAppRsp.getRatingId());
                // apply writes the preference asynchronously, so the view is notified without
                // waiting for the disk write.
                preferences.edit().putInt("RATE_APP_RATING_ID", ratingId != null ? ratingId.intValue() : 0).apply();
                ErrorViewsHost errorViewsHost = (ErrorViewsHost) this.presenter.getView();
                if (errorViewsHost != null) {
                    errorViewsHost.onRateSuccess();
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 and the default branch behave identically.
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                ErrorViewsHost errorViewsHost2 = (ErrorViewsHost) this.presenter.getView();
                if (errorViewsHost2 != null) {
                    errorViewsHost2.showRateError();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                ErrorViewsHost errorViewsHost3 = (ErrorViewsHost) this.presenter.getView();
                if (errorViewsHost3 != null) {
                    errorViewsHost3.showRateError();
                }
                return Unit.INSTANCE;
        }
    }
}
