/*
 * Renders an ErrorInfo into the presenter's local error view as a notification. invoke turns a
 * missing title or message into an empty string and picks the level from the error code. It then
 * passes an ActionDispatcher holding an ObjectRef to presenter.withView and reads the support
 * action from that ref. If a view is attached, it shows the result with handlers for push actions
 * and retry.
 */
package errors;

import app.dispatch.ActionDispatcher;
import app.dispatch.ActionFunction;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.selratra.ru.selratra.fcm.PushActionConsumer;
import app.selratra.ru.selratra.fcm.PushActionTask;

import app.model.ErrorInfo;
import app.model.Text;

import errorview.ErrorScreenState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import lang.Unit2;

import app.ui.list2.TypeValue;
import app.ui.list2.NotificationModel;
import app.ui.list2.SupportAction;

import ru.selratra.sdk.uikit.view.LocalErrorView;

import themes.Theme;

public final class ErrorViewRenderer implements Function1 {
    public final Activity activity;
    public final boolean dismissible;
    public final Fragment fragmentManager;
    public final ErrorInfo errorInfo;
    public final Function1 retryAction;
    public final ErrorScreenState presenter;

    public ErrorViewRenderer(ErrorInfo errorInfo, ErrorScreenState errorScreenState, Fragment fragment, Activity activity, boolean z, Function1 callback) {
        this.errorInfo = errorInfo;
        this.presenter = errorScreenState;
        this.fragmentManager = fragment;
        this.activity = activity;
        this.dismissible = z;
        this.retryAction = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is only null-checked; the view actually updated is read from the presenter.
        Intrinsics.checkNotNullParameter((LocalErrorView) obj, "$this$withView");
        ErrorInfo errorInfo = this.errorInfo;
        Text text2 = errorInfo.text;
        String str = null;
        String str2 = text2 != null ? text2.title : null;
        if (str2 == null) {
            str2 = "";
        }
        if (text2 != null) {
            str = text2.message;
        }
        if (str == null) {
            str = "";
        }
        // Code 404 gives INFORMATION; any other code, such as 500, gives ATTENTION.
        TypeValue level = errorInfo.code == 404 ? TypeValue.INFORMATION : TypeValue.ATTENTION;
        // Read after withView returns; if nothing set it, the model gets a null support action.
        ObjectRef objectRef = new ObjectRef();
        this.presenter.withView(new ActionDispatcher(this.errorInfo, 26, objectRef));
        NotificationModel notificationModel = new NotificationModel(str, str2, (SupportAction) objectRef.element, level, (Theme) this.presenter.theme);
        ErrorScreenState errorScreenState = this.presenter;
        LocalErrorView localErrorView = (LocalErrorView) errorScreenState.view;
        if (localErrorView != null) {
            // 0 is View.VISIBLE, so a hidden view is shown before its content is set.
            localErrorView.setVisibility(0);
            // dismissible and retryAction reach the view only through the PushActionConsumer
            // wrapped in the ActionFunction.
            localErrorView.display(notificationModel, new PushActionTask(this.fragmentManager, this.activity, localErrorView, 3), new ActionFunction(28, new PushActionConsumer(1, localErrorView, errorScreenState, this.retryAction, this.dismissible)));
        }
        return Unit2.INSTANCE;
    }
}
