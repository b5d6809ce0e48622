/*
 * Maps a numeric error code to one of two error screens and shows it. Two ErrorScreenState holders
 * are built up front, one for a global full-screen view and one for a local view, each with a
 * light theme and its own presenter. showError chooses by code. Specific HTTP codes and the
 * FontWeights.medium range go to LocalErrorRenderer or NetworkErrorRenderer through the local
 * holder, while 404 and 501 to 10000 build an ErrorInfo inline for the global view. A second check
 * then handles the connection codes 10001 to 10003.
 */
package errors;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.selratra.ru.selratra.R;

import calendar.CallbackDispatcher;

import vote.result.LambdaDispatcher;

import app.model.ErrorInfo;
import app.model.FontWeights;
import app.model.Text;

import errorview.ErrorScreenState;

import app.selratra.base.BaseSupportFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import presenters.ErrorPresenter;
import presenters.PresenterConfig;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import ru.selratra.sdk.uikit.thememanager.ui.BaseThemeActivity;
import ru.selratra.sdk.uikit.view.GlobalErrorV2View;

import themes.LightTheme;

public final class GlobalErrorHandler {
    public final ErrorScreenState globalErrorView;
    public final ErrorScreenState localErrorView;

    public GlobalErrorHandler() {
        // The two holders differ only in the first constructor argument: 5 for the global one, 6
        // for the local one.
        ErrorScreenState errorScreenState = new ErrorScreenState(5, false);
        errorScreenState.theme = new LightTheme();
        errorScreenState.presenter = new ErrorPresenter(3);
        this.globalErrorView = errorScreenState;
        ErrorScreenState errorScreenState2 = new ErrorScreenState(6, false);
        errorScreenState2.theme = new LightTheme();
        errorScreenState2.presenter = new ErrorPresenter(3);
        this.localErrorView = errorScreenState2;
        new PresenterConfig();
    }

    /**
     * Bit 1 of the mask clears the activity and bit 2 clears the fragment, so a mask of 3 passes
     * both as null; the two callbacks are always fresh CallbackDispatcher defaults.
     */
    public static void showErrorWithDefaults$default(GlobalErrorHandler globalErrorHandler, BaseThemeActivity baseThemeActivity, BaseSupportFragment baseSupportFragment, int i, String str, String str2, int i2) {
        if ((i2 & 1) != 0) {
            baseThemeActivity = null;
        }
        if ((i2 & 2) != 0) {
            baseSupportFragment = null;
        }
        globalErrorHandler.showError(baseThemeActivity, baseSupportFragment, i, str, str2, new CallbackDispatcher(13), new CallbackDispatcher(14));
    }

    /**
     * callback goes to every local renderer and callback2 only to the two global paths; a code
     * that matches no branch shows nothing.
     */
    public final void showError(Activity activity, Fragment fragment, int i, String str, String str2, Function1 callback, Function1 callback2) {
        IntRange statusRange = FontWeights.medium;
        ErrorScreenState errorScreenState = this.localErrorView;
        if (i == 400) {
            errorScreenState.getClass();
            errorScreenState.withView(new LocalErrorRenderer(errorScreenState, str, str2, fragment, activity, callback, 0));
        } else if (i == 403) {
            errorScreenState.getClass();
            errorScreenState.withView(new LocalErrorRenderer(errorScreenState, str, str2, fragment, activity, callback, 2));
        } else {
            ErrorScreenState errorScreenState2 = this.globalErrorView;
            if (i == 404) {
                errorScreenState2.getClass();
                // The global view is read directly rather than through withView, so with no view
                // attached the 404 screen is skipped.
                GlobalErrorV2View globalErrorV2View = (GlobalErrorV2View) errorScreenState2.view;
                if (globalErrorV2View != null) {
                    Context context = globalErrorV2View.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Integer num = R.drawable.ic_global_error_4;
                    String string = context.getString(R.string.error_info_title_not_found);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Text text = new Text();
                    text.title = string;
                    text.message = null;
                    // Unlike the local screens, the 404 error carries only a title; its message is
                    // null.
                    ErrorInfo errorInfo = new ErrorInfo(404, num, text);
                    // Built with the global holder, the error and callback2, then invoked directly
                    // on the attached view.
                    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(errorScreenState2, errorInfo, callback2, 3);
                    GlobalErrorV2View globalErrorV2View2 = (GlobalErrorV2View) errorScreenState2.view;
                    if (globalErrorV2View2 != null) {
                        lambdaDispatcher.invoke(globalErrorV2View2);
                    }
                }
            } else if (i == 422) {
                errorScreenState.getClass();
                errorScreenState.withView(new LocalErrorRenderer(errorScreenState, str, str2, fragment, activity, callback, 1));
            } else {
                IntProgression progression = FontWeights.medium;
                int first = progression.getFirst();
                // This inclusive range test comes before the 500 checks, so a code inside the
                // range never reaches them.
                if (i <= progression.getLast() && first <= i) {
                    errorScreenState.getClass();
                    errorScreenState.withView(new LocalErrorRenderer(errorScreenState, str, str2, fragment, activity, callback, 3));
                } else if (i == 500) {
                    errorScreenState.getClass();
                    errorScreenState.withView(new NetworkErrorRenderer(errorScreenState, fragment, activity, callback, 2));
                } else if (500 <= i && i < 10001) {
                    errorScreenState2.getClass();
                    GlobalErrorV2View globalErrorV2View3 = (GlobalErrorV2View) errorScreenState2.view;
                    if (globalErrorV2View3 != null) {
                        Context context2 = globalErrorV2View3.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        Integer num2 = R.drawable.ic_global_error_5;
                        String string2 = context2.getString(R.string.error_info_title_service_unavailable);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        String string3 = context2.getString(R.string.error_info_message_service_unavailable);
                        Text text2 = new Text();
                        text2.title = string2;
                        text2.message = string3;
                        // The stored code is 500 for every code in this band, so 503 becomes
                        // ErrorInfo(500, ...).
                        ErrorInfo errorInfo2 = new ErrorInfo(500, num2, text2);
                        LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(errorScreenState2, errorInfo2, callback2, 3);
                        GlobalErrorV2View globalErrorV2View4 = (GlobalErrorV2View) errorScreenState2.view;
                        if (globalErrorV2View4 != null) {
                            lambdaDispatcher2.invoke(globalErrorV2View4);
                        }
                    }
                }
            }
        }
        // Runs after the first chain for every code; any code other than 10001, 10002 or 10003
        // simply returns.
        if (10001 == i) {
            errorScreenState.getClass();
            // 10001 selects renderer kind 0, 10002 selects kind 3 and 10003 selects kind 1.
            errorScreenState.withView(new NetworkErrorRenderer(errorScreenState, fragment, activity, callback, 0));
        } else if (i == 10002) {
            errorScreenState.getClass();
            errorScreenState.withView(new NetworkErrorRenderer(errorScreenState, fragment, activity, callback, 3));
        } else {
            if (i != 10003) {
                return;
            }
            errorScreenState.getClass();
            errorScreenState.withView(new NetworkErrorRenderer(errorScreenState, fragment, activity, callback, 1));
        }
    }
}
