/*
 * Callback for the notification presenter's subscriptions, chosen by id. Id 1 handles a failed
 * request by setting view state 2 and passing the error to the base handler. Every other id takes
 * a Boolean result and tells the view it is done.
 */
package notificationdetails;

import kotlin.jvm.functions.Function1;

import lang.Unit2;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCallback implements Function1 {
    public final int id;
    public final NotificationPresenter presenter;

    public NotificationCallback(NotificationPresenter presenter, int i) {
        this.id = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                ((Boolean) obj).booleanValue();
                NotificationView2 notificationView2 = (NotificationView2) this.presenter.getView();
                if (notificationView2 != null) {
                    notificationView2.showDone();
                }
                return Unit2.INSTANCE;
            case 1:
                NotificationPresenter notificationPresenter = this.presenter;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // State 2 is non-zero, so the presenter forwards it to the view's showErrorCode
                // before the base error handling runs.
                notificationPresenter.setViewState(2);
                notificationPresenter.onBaseError(th);
                return Unit2.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                NotificationView2 notificationView22 = (NotificationView2) this.presenter.getView();
                if (notificationView22 != null) {
                    notificationView22.showDone();
                }
                return Unit2.INSTANCE;
        }
    }
}
