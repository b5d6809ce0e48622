/*
 * Shows one of four HTTP error screens in the local error view, chosen by kind. Each branch loads
 * its title and message strings from the view's context and wraps them with an icon and a code in
 * an ErrorInfo. It logs that error with the request name and id, then hands it to the presenter's
 * render with the fragment, activity and retry action. GlobalErrorHandler picks kind 0 for 400, 2
 * for 403, 1 for 422 and 3 for codes in its FontWeights.medium range.
 */
package errors;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.selratra.ru.selratra.R;

import app.model.ErrorInfo;
import app.model.Text;

import errorview.ErrorScreenState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import lang.Unit2;

import ru.selratra.sdk.uikit.view.LocalErrorView;

public final class LocalErrorRenderer implements Function1 {
    // Selects which HTTP error this renderer shows.
    public final int kind;
    public final Activity activity;
    public final Fragment fragmentManager;
    public final ErrorScreenState presenter;
    /**
     * Passed only to logError together with requestId; it is never shown on screen.
     */
    public final String requestName;
    public final String requestId;
    public final Function1 retryAction;

    public LocalErrorRenderer(ErrorScreenState errorScreenState, String str, String str2, Fragment fragment, Activity activity, Function1 callback, int i) {
        this.kind = i;
        this.presenter = errorScreenState;
        this.requestName = str;
        this.requestId = str2;
        this.fragmentManager = fragment;
        this.activity = activity;
        this.retryAction = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind is fixed at construction, so one instance always shows the same screen; any value
        // above 2 takes the default branch.
        int i = this.kind;
        LocalErrorView localErrorView = (LocalErrorView) obj;
        switch (i) {
            case 0:
                // The view is used only for its Context; nothing is set on it directly here.
                Intrinsics.checkNotNullParameter(localErrorView, "$this$withView");
                Context context = localErrorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Integer num = R.drawable.ic_global_error_1;
                String string = context.getString(R.string.error_info_title_bad_request);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = context.getString(R.string.error_info_message_bad_request);
                // Title and message come from string resources, so they follow the device's
                // locale.
                Text text = new Text();
                text.title = string;
                text.message = string2;
                ErrorInfo errorInfo = new ErrorInfo(400, num, text);
                // Throws NullPointerException before logging if no presenter was supplied.
                this.presenter.getClass();
                // Each branch logs before it renders, with the same request name and id for all
                // four kinds.
                ErrorScreenState.logError(this.requestName, this.requestId, errorInfo);
                // The fourth argument is true in every branch of this renderer.
                this.presenter.render(errorInfo, this.fragmentManager, this.activity, true, this.retryAction);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(localErrorView, "$this$withView");
                Context context2 = localErrorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                Integer num2 = R.drawable.ic_global_error_1;
                String string3 = context2.getString(R.string.error_info_title_unprocessable_entity);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = context2.getString(R.string.error_info_message_unprocessable_entity);
                Text text2 = new Text();
                text2.title = string3;
                text2.message = string4;
                // 422 uses the same first icon as 400.
                ErrorInfo errorInfo2 = new ErrorInfo(422, num2, text2);
                this.presenter.getClass();
                ErrorScreenState.logError(this.requestName, this.requestId, errorInfo2);
                this.presenter.render(errorInfo2, this.fragmentManager, this.activity, true, this.retryAction);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(localErrorView, "$this$withView");
                Context context3 = localErrorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                // Only the 403 screen uses the third icon; the other kinds use the first.
                Integer num3 = R.drawable.ic_global_error_3;
                String string5 = context3.getString(R.string.error_info_title_forbidden);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                String string6 = context3.getString(R.string.error_info_message_forbidden);
                Text text3 = new Text();
                text3.title = string5;
                text3.message = string6;
                ErrorInfo errorInfo3 = new ErrorInfo(403, num3, text3);
                this.presenter.getClass();
                ErrorScreenState.logError(this.requestName, this.requestId, errorInfo3);
                this.presenter.render(errorInfo3, this.fragmentManager, this.activity, true, this.retryAction);
                break;
            default:
                Intrinsics.checkNotNullParameter(localErrorView, "$this$withView");
                Context context4 = localErrorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                Integer num4 = R.drawable.ic_global_error_1;
                Intrinsics.checkNotNullExpressionValue(context4.getString(R.string.error_info_title_bad_request), "getString(...)");
                context4.getString(R.string.error_info_message_bad_request);
                // The user sees the unknown-error title and message, yet the code stays 400 and
                // the icon stays the first one.
                String string9 = context4.getString(R.string.error_info_title_unknown);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                String string10 = context4.getString(R.string.error_info_message_unknown);
                Text text4 = new Text();
                text4.title = string9;
                text4.message = string10;
                // An error from the range branch is therefore both logged and rendered as code
                // 400.
                ErrorInfo errorInfo4 = new ErrorInfo(400, num4, text4);
                this.presenter.getClass();
                ErrorScreenState.logError(this.requestName, this.requestId, errorInfo4);
                this.presenter.render(errorInfo4, this.fragmentManager, this.activity, true, this.retryAction);
                break;
        }
        return Unit2.INSTANCE;
    }
}
