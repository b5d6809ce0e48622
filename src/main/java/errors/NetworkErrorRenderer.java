/*
 * Shows one of four connection or server error screens in the local error view, chosen by kind.
 * Each branch loads its title and message from the view's context and builds an ErrorInfo with the
 * first icon and a code. It passes that to the presenter's render with the fragment, the activity,
 * true and the retry action. Unlike LocalErrorRenderer, it logs nothing. GlobalErrorHandler picks
 * kind 0 for 10001, 1 for 10003, 2 for 500 and 3 for 10002.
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

public final class NetworkErrorRenderer implements Function1 {
    // Selects which connection or server error this renderer shows.
    public final int kind;
    public final Activity activity;
    public final Fragment fragmentManager;
    public final ErrorScreenState presenter;
    public final Function1 retryAction;

    public NetworkErrorRenderer(ErrorScreenState errorScreenState, Fragment fragment, Activity activity, Function1 callback, int i) {
        this.kind = i;
        this.presenter = errorScreenState;
        this.fragmentManager = fragment;
        this.activity = activity;
        this.retryAction = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0, 1 or 2 takes the default branch, the lost-internet screen.
        int i = this.kind;
        LocalErrorView localErrorView = (LocalErrorView) obj;
        switch (i) {
            case 0:
                // The view is used only for its Context; nothing is set on it directly here.
                Intrinsics.checkNotNullParameter(localErrorView, "$this$withView");
                Context context = localErrorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String string = context.getString(R.string.error_info_title_unknown);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = context.getString(R.string.error_info_message_unknown);
                // Title and message are resource strings, so they follow the device's locale.
                Text text = new Text();
                text.title = string;
                text.message = string2;
                Integer num = R.drawable.ic_global_error_1;
                // Codes above 10000 are not HTTP statuses; 10001 is paired with the unknown-error
                // strings.
                ErrorInfo errorInfo = new ErrorInfo(10001, num, text);
                // retryAction and the fragment are passed through unchanged; this class never
                // calls them itself.
                this.presenter.render(errorInfo, this.fragmentManager, this.activity, true, this.retryAction);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(localErrorView, "$this$withView");
                Context context2 = localErrorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                Integer num2 = R.drawable.ic_global_error_1;
                String string3 = context2.getString(R.string.error_info_title_vpn_connection);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = context2.getString(R.string.error_info_description_vpn_connection);
                Text text2 = new Text();
                text2.title = string3;
                text2.message = string4;
                // 10003 pairs the VPN title with a description string rather than a message
                // string.
                ErrorInfo errorInfo2 = new ErrorInfo(10003, num2, text2);
                this.presenter.render(errorInfo2, this.fragmentManager, this.activity, true, this.retryAction);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(localErrorView, "$this$withView");
                Context context3 = localErrorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                Integer num3 = R.drawable.ic_global_error_1;
                String string5 = context3.getString(R.string.error_info_title_internal_server_error);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                String string6 = context3.getString(R.string.error_info_message_internal_server_error);
                Text text3 = new Text();
                text3.title = string5;
                text3.message = string6;
                // This is the only branch with an HTTP code; GlobalErrorHandler sends exactly code
                // 500 here, while 501 to 10000 go to the global view instead.
                ErrorInfo errorInfo3 = new ErrorInfo(500, num3, text3);
                this.presenter.render(errorInfo3, this.fragmentManager, this.activity, true, this.retryAction);
                break;
            default:
                Intrinsics.checkNotNullParameter(localErrorView, "$this$withView");
                Context context4 = localErrorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                Integer num4 = R.drawable.ic_global_error_1;
                String string7 = context4.getString(R.string.error_info_title_internet_lost);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                String string8 = context4.getString(R.string.error_info_description_internet_lost);
                Text text4 = new Text();
                text4.title = string7;
                text4.message = string8;
                // 10002 is paired with the lost-internet strings.
                ErrorInfo errorInfo4 = new ErrorInfo(10002, num4, text4);
                this.presenter.render(errorInfo4, this.fragmentManager, this.activity, true, this.retryAction);
                break;
        }
        return Unit2.INSTANCE;
    }
}
