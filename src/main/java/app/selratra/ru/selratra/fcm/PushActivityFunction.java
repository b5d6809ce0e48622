/*
 * One-argument callback tied to a PushHandlingActivity, where type picks the static handler that
 * receives obj. Type 0 takes a PersonalAccountPresentationModel, and types 1, 4 and 5 take a
 * Throwable from notification details, news or request loading. Types 2 and 3 take a
 * DialogInterface on dismiss or cancel, and any other type takes a
 * DetailsRequestPresentationModel.
 */
package app.selratra.ru.selratra.fcm;

import android.content.DialogInterface;

import account.model.PersonalAccountPresentationModel;

import presentation.model.DetailsRequestPresentationModel;

public final class PushActivityFunction implements qh.b_2 {
    public final int type;
    public final PushHandlingActivity activity;

    public PushActivityFunction(PushHandlingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object D(Object obj) {
        switch (this.type) {
            case 0:
                return PushHandlingActivity.onOrganizationLoadedForMeters(this.activity, (PersonalAccountPresentationModel) obj);
            case 1:
                return PushHandlingActivity.onNotificationDetailsError(this.activity, (Throwable) obj);
            case 2:
                return PushHandlingActivity.onRequestDialogDismissed(this.activity, (DialogInterface) obj);
            case 3:
                return PushHandlingActivity.onRequestDialogCancelled(this.activity, (DialogInterface) obj);
            case 4:
                return PushHandlingActivity.onNewsLoadError(this.activity, (Throwable) obj);
            case 5:
                return PushHandlingActivity.onRequestLoadError(this.activity, (Throwable) obj);
            // Catches 6 and any other unlisted value, so a stray type ends in a ClassCastException
            // unless obj happens to be a DetailsRequestPresentationModel.
            default:
                return PushHandlingActivity.onRequestAcquired(this.activity, (DetailsRequestPresentationModel) obj);
        }
    }
}
