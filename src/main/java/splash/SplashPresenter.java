/*
 * Decides where the app goes after the splash screen. routeFromSplash shows a
 * PinCodeProtectionFragment when SecurePrefs reports a pin, and otherwise starts MainActivity.
 * handleError sorts a startup failure: SelratraException messages select an update dialog, the
 * login screen or a plain message dialog, each wired to a SplashDialogHandler type; other
 * throwables show either the connection error or their message. Every branch does nothing when no
 * view is attached.
 */
package splash;

import android.content.Context;
import android.content.Intent;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;

import app.selratra.base.BasePresenter;
import app.selratra.base.BaseView;

import collections.IndexUtils;

import com.google.android.gms.internal.measurement.d5_2;

import helpers.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import modules.ResourceModule;

import pincode.PinCodeProtectionFragment;

import app.secure.SecurePrefs;

import text.StringUtils;

import r2.ApplicationInteractor;

import appcontext.AppContext;

public final class SplashPresenter extends BasePresenter {
    public final SecurePrefs sharedPreferencesManager;
    public final ApplicationInteractor goToApplicationUseCase;
    public final ResourceModule resources;

    public SplashPresenter(final ResourceModule resources, final ApplicationInteractor goToApplicationUseCase, final SecurePrefs sharedPreferencesManager) {
        this.resources = resources;
        this.goToApplicationUseCase = goToApplicationUseCase;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static final void access$routeFromSplash(final SplashPresenter splashPresenter) {
        SplashView splashView;
        // With a pin set, MainActivity is not started here; only the pin fragment is shown, using
        // the activity's theme.
        if (splashPresenter.sharedPreferencesManager.isPinSet()) {
            splashView = (SplashView) splashPresenter.getView();
            if (splashView != null) {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) splashView;
                final PinCodeProtectionFragment pinCodeProtectionFragment = new PinCodeProtectionFragment(splashScreenActivity.getAppTheme());
                splashScreenActivity.showDialog(pinCodeProtectionFragment);
            }
        }
        else {
            splashView = (SplashView) splashPresenter.getView();
            if (splashView != null) {
                // The activity itself is the Context for the Intent, so the view must be a
                // SplashScreenActivity.
                final Context context = (SplashScreenActivity) splashView;
                final Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * t may be any throwable; SelratraException is handled apart and returns early, so only other
     * types reach the network check.
     */
    public static final void access$handleError(final SplashPresenter splashPresenter, final Throwable t) {
        final ResourceModule resources = splashPresenter.resources;
        // SelratraException messages are matched by exact text, so a change in wording silently
        // changes the routing.
        if (t instanceof SelratraException) {
            final String message = t.getMessage();
            // n is 0, so the handler types used below are 0 for the critical update, 1 and 2 for
            // the two update choices and 3 for a plain message.
            final int n = 0;
            if (Intrinsics.areEqual(message, "version is out of date")) {
                final SplashView view = (SplashView) splashPresenter.getView();
                if (view != null) {
                    // Only one label, OK, is paired with a handler here (type 0).
                    DialogHelper.showDialog$default(view, R.string.update_critical_version, null, null, AppContext.getAppInstance().getString(R.string.ok), new SplashDialogHandler(splashPresenter, n), 205);
                }
            }
            else if (Intrinsics.areEqual(message, "there is a newer version")) {
                final SplashView view2 = (SplashView) splashPresenter.getView();
                if (view2 == null) {
                    return;
                }
                // Two labels are paired with handlers: not now with type 1, which retries startup,
                // and update now with type 2, which opens the store page.
                DialogHelper.showDialog$default(view2, R.string.update_recommendation_version, resources.context.getString(R.string.update_not_now), new SplashDialogHandler(splashPresenter, n + 1), resources.context.getString(R.string.update_now), new SplashDialogHandler(splashPresenter, n + 2), 193);
            }
            else {
                final String[] elements = { "Token not be empty", "User is not logged in", "rpc error: code = Unknown desc = Unexpected Organization-Id or Account-Id" };
                // Checks run in order and the first match wins: these fixed messages, then the
                // session-id list, then code 401, all leading to the login screen. A 401 whose
                // message is the newer-version text therefore shows the update dialog instead.
                if (IndexUtils.contains(d5_2.D(elements), message)) {
                    final BaseView view3 = (SplashView) splashPresenter.getView();
                    if (view3 != null) {
                        view3.goToLoginScreen();
                    }
                }
                else if (IndexUtils.contains(SelratraException.Companion.getSESSION_ID_ERROR(), message)) {
                    final BaseView view4 = (SplashView) splashPresenter.getView();
                    if (view4 != null) {
                        view4.goToLoginScreen();
                    }
                }
                else if (((SelratraException) t).getCode() == 401) {
                    final BaseView view5 = (SplashView) splashPresenter.getView();
                    if (view5 != null) {
                        view5.goToLoginScreen();
                    }
                }
                else {
                    final SplashView view6 = (SplashView) splashPresenter.getView();
                    if (view6 != null) {
                        // Any other SelratraException shows its message. OK is handled by type 3.
                        DialogHelper.showMessage$default(view6, String.valueOf(t.getMessage()), null, AppContext.getAppInstance().getString(R.string.ok), new SplashDialogHandler(splashPresenter, n + 3), 205);
                    }
                }
            }
            return;
        }
        // A null message is replaced by the default error.
        final String errorMessage = t.getMessage() != null ? t.getMessage() : AppContext.getAppInstance().getString(R.string.error_default);
        // For example, if the list held "timeout", a message "Read timeout" would be routed to the
        // connection error view.
        final List<String> networkErrorComponents = BasePresenter.networkErrorComponentsOfMessage;
        boolean isNetworkError = false;
        search: {
            // An empty component list skips the search, so the message dialog is shown.
            if (networkErrorComponents == null || !networkErrorComponents.isEmpty()) {
                final Iterator<String> iterator = networkErrorComponents.iterator();
                // Stops at the first component that StringUtils.contains finds in the message;
                // running out of components leaves isNetworkError false.
                do {
                    if (!iterator.hasNext()) {
                        break search;
                    }
                } while (!StringUtils.contains(errorMessage, iterator.next(), true));
                isNetworkError = true;
            }
        }
        if (!isNetworkError) {
            final SplashView view7 = (SplashView) splashPresenter.getView();
            if (view7 != null) {
                DialogHelper.showMessage$default(view7, errorMessage, null, null, null, 253);
            }
        }
        else {
            final BaseView view8 = (SplashView) splashPresenter.getView();
            if (view8 != null) {
                // A matched network message is not shown as text; the connection error view
                // appears instead.
                view8.showErrorInternetConnection();
            }
        }
    }
}
