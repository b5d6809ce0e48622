/*
 * Presenter for the notification detail screen, backed by a notification interactor.
 * loadPushDetails sets a view state, then requests the push details by id, choosing whether the id
 * is sent as an integer id or a uuid. setPushRead marks a numeric push id as read. Both go through
 * safeSubscribe with NotificationCallback instances as handlers, and setViewState hands non-zero
 * state codes to the view as error codes.
 */
package notificationdetails;

import app.dispatch.ForwardingConsumer;

import app.selratra.base.BasePresenter;
import app.selratra.base.ErrorCodeView;

import app.ui.list2.ItemCallback;

import com.google.android.gms.internal.measurement.CollectionHelpers;

import handlers.PushDetailsHandler;

import java.util.List;
import java.util.Objects;

import text.NumbersKt;

import r2.NotificationInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPresenter extends BasePresenter {
    public static final int defaultFlags = 0;
    public final NotificationInteractor useCase;

    public NotificationPresenter(NotificationInteractor notificationInteractor) {
        Intrinsics.checkNotNullParameter(notificationInteractor, "notificationsUseCase");
        this.useCase = notificationInteractor;
    }

    public static void loadPushDetails(NotificationPresenter notificationPresenter, String str, int i) {
        // Flags: bit 0x10 set keeps state 1, otherwise state 5; bit 8 becomes the flag given to
        // PushDetailsHandler. Example: flags 0x18 give state 1 and true, flags 0 give state 5 and
        // false.
        int viewState = 1;
        boolean z = (i & 8) != 0;
        if ((i & 0x10) == 0) {
            viewState = 5;
        }
        String idType = "id";
        Intrinsics.checkNotNullParameter(str, "id");
        // Ids that are not integers are requested as uuids
        try {
            // Example: "42" or "3000000000" is sent as id; "abc", or a value that overflows long,
            // is sent as uuid.
            Long.parseLong(str);
        } catch (Exception e) {
            idType = "uuid";
        }
        // The state is shown before the request is made, so the view changes before any result
        // arrives.
        notificationPresenter.setViewState(viewState);
        NotificationInteractor notificationInteractor = notificationPresenter.useCase;
        Objects.requireNonNull(notificationInteractor);
        // Success goes to PushDetailsHandler with the flag and the original id. Failure goes to
        // callback 1, which sets state 2 and reports the error.
        notificationPresenter.safeSubscribe(notificationInteractor.wrapObservable(notificationInteractor.wrapCompletable(notificationInteractor.notificationRepository.getPushDetails(str, idType))), new PushDetailsHandler(z, notificationPresenter, str), new NotificationCallback(notificationPresenter, 1));
    }

    /**
     * Ids that do not parse as a long, such as uuids, are skipped without any request. A numeric
     * id is sent as a one-element list. Success goes to callback 2, which shows done; errors go to
     * the ForwardingConsumer.
     */
    public static void setPushRead(NotificationPresenter notificationPresenter, String str) {
        ItemCallback itemCallback = new ItemCallback(15);
        Intrinsics.checkNotNullParameter(str, "id");
        Number parsedId = NumbersKt.toLongOrNull(str);
        if (parsedId != null) {
            List ids = CollectionHelpers.singletonList(parsedId.longValue());
            NotificationInteractor notificationInteractor = notificationPresenter.useCase;
            notificationPresenter.safeSubscribe(notificationInteractor.wrapObservable(notificationInteractor.wrapCompletable(notificationInteractor.notificationRepository.setPushStatus(ids, null))), new NotificationCallback(notificationPresenter, 2), new ForwardingConsumer(itemCallback, 9));
        }
    }

    /**
     * Zero means no change; every other value reaches the view as an error code, if a view is
     * attached.
     */
    public final void setViewState(int i) {
        if (i != 0) {
            ErrorCodeView view = (NotificationView2) getView();
            if (view != null) {
                view.showErrorCode(i);
            }
        }
    }
}
