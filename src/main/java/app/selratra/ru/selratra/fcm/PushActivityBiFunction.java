/*
 * Two-argument callback tied to a PushHandlingActivity. Types 0 and 1 pass a DialogInterface and
 * an Integer to the request-loaded and request-sent dialog click handlers, and every other type
 * passes a PaymentInfo and a Boolean to onPaymentLoaded.
 */
package app.selratra.ru.selratra.fcm;

import android.content.DialogInterface;

import paymentinfo.PaymentInfo;

public final class PushActivityBiFunction implements qh.c_2 {
    public final int type;
    public final PushHandlingActivity activity;

    public PushActivityBiFunction(PushHandlingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object A(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return PushHandlingActivity.onRequestLoadedDialogClick(this.activity, (DialogInterface) obj, ((Integer) obj2).intValue());
            case 1:
                return PushHandlingActivity.onRequestSentDialogClick(this.activity, (DialogInterface) obj, ((Integer) obj2).intValue());
            default:
                // Unboxing a null Boolean here throws NullPointerException.
                return PushHandlingActivity.onPaymentLoaded(this.activity, (PaymentInfo) obj, ((Boolean) obj2).booleanValue());
        }
    }
}
