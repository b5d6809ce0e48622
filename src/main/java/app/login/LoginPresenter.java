/*
 * Presents login errors on the attached LoginView and holds the authorization and menu interactors
 * used by the login flow. handleError sorts a Throwable into one of three paths. HTTP failures
 * show the message from their JSON error body. SelratraException messages are matched against
 * localized field error strings. Any other throwable becomes a connection error when its message
 * matches a known network fragment, and a general message otherwise. Each path reads the view at
 * the end and does nothing when none is attached, and throwables raised along the way leave the
 * method unchanged through rethrow.
 */
package app.login;

import app.selratra.base.BasePresenter;
import app.selratra.base.BaseView;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;

import okhttp3.ResponseBody;

import java.util.Iterator;
import java.util.List;

import kk.n_2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rh.i_2;
import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderUtils;

import r2.AuthorizationInteractor;
import r2.MenuInteractor;

import retrofit2.Response;

public final class LoginPresenter extends BasePresenter {

    public final AuthorizationInteractor authorizationUseCase;
    /**
     * Read directly by AccountsLoadAction, which chains its mapError, wrapSingle and
     * menuRepository calls to load the menu.
     */
    public final MenuInteractor accountsUseCase;

    public LoginPresenter(AuthorizationInteractor authorizationUseCase,
                          MenuInteractor accountsUseCase) {
        // Both interactors are required; a null argument throws with the parameter name.
        Intrinsics.checkNotNullParameter(authorizationUseCase, "authorizationUseCase");
        Intrinsics.checkNotNullParameter(accountsUseCase, "accountsUseCase");
        this.authorizationUseCase = authorizationUseCase;
        this.accountsUseCase = accountsUseCase;
    }

    /**
     * Shows an error on the attached view. HTTP errors use the message field of their JSON body,
     * SelratraException messages become field errors or plain text, and anything else becomes a
     * connection error or plain text. Nothing is shown when no view is attached.
     */
    public final void handleError(Throwable th) {
        // The try covers the whole method so that any exception, including the checked IOException
        // that ResponseBody.string can throw, goes to rethrow.
        try {
            if (th instanceof HttpException) {
                // A missing response or a missing error body means the HTTP error is dropped
                // without showing anything.
                Response errorBody = ((HttpException) th).response();
                ResponseBody body =
                        errorBody != null ? errorBody.errorBody() : null;
                String str = body != null ? body.string() : null;
                if (str != null) {
                    // A body that is not JSON, or that has no message field, shows the default error.
                    String httpMessage;
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        httpMessage = jSONObject.getString("message");
                    } catch (JSONException e) {
                        httpMessage = StringBuilderUtils.getString(R.string.default_error, "getString(...)");
                    }
                    BaseView baseView = (LoginView) getView();
                    if (baseView != null) {
                        i_2.j(
                                baseView,
                                httpMessage,
                                null,
                                null,
                                null, 253);
                        return;
                    }
                    return;
                }
                return;
            }
            if (th instanceof SelratraException) {
                BaseApp baseApp = BaseApp.instance;
                // All six strings are fetched from resources on each call. A message matches only
                // when it equals one of them exactly, so the thrower must build it from the same
                // resource in the same locale.
                String default_error =
                        StringBuilderUtils.getString(R.string.default_error, "getString(...)");
                String error_empty_email =
                        StringBuilderUtils.getString(R.string.error_empty_email, "getString(...)");
                String error_empty_password =
                        StringBuilderUtils.getString(R.string.error_empty_password, "getString(...)");
                String error_login_is_not_email =
                        StringBuilderUtils.getString(R.string.error_login_is_not_email, "getString(...)");
                String error_wtong_password =
                        StringBuilderUtils.getString(R.string.error_wtong_password, "getString(...)");
                String error_wrong_login =
                        StringBuilderUtils.getString(R.string.error_wrong_login, "getString(...)");
                String message = th.getMessage();
                // A match picks the input field: empty email, not-an-email and wrong login go to
                // field 1, and password errors go to field 2. For example, a message equal to
                // error_empty_password leads to showInputError(2, that text).
                if (Intrinsics.areEqual(message, error_empty_email)) {
                    BaseView baseView2 = (LoginView) getView();
                    if (baseView2 != null) {
                        ((LoginActivity) baseView2).showInputError(1, error_empty_email);
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(message, error_login_is_not_email)) {
                    BaseView baseView3 = (LoginView) getView();
                    if (baseView3 != null) {
                        ((LoginActivity) baseView3).showInputError(1, error_login_is_not_email);
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(message, error_empty_password)) {
                    BaseView baseView4 = (LoginView) getView();
                    if (baseView4 != null) {
                        ((LoginActivity) baseView4).showInputError(2, error_empty_password);
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(message, error_wtong_password)) {
                    BaseView baseView5 = (LoginView) getView();
                    if (baseView5 != null) {
                        ((LoginActivity) baseView5).showInputError(2, error_wtong_password);
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(message, error_wrong_login)) {
                    BaseView baseView6 = (LoginView) getView();
                    if (baseView6 != null) {
                        ((LoginActivity) baseView6).showInputError(1, error_wrong_login);
                        return;
                    }
                    return;
                } else {
                    // Any other SelratraException message is shown as a general message, with the
                    // default error standing in when the message is null.
                    BaseView baseView7 = (LoginView) getView();
                    if (baseView7 != null) {
                        String messageErr = th.getMessage();
                        if (messageErr == null) {
                            messageErr = default_error;
                        }
                        i_2.j(
                                baseView7,
                                messageErr,
                                null,
                                null,
                                null, 253);
                        return;
                    }
                    return;
                }
            }
            // A null message is replaced by the default error, so the checks below never see null.
            String thError = th.getMessage() != null
                    ? th.getMessage()
                    : StringBuilderUtils.getString(R.string.default_error, "getString(...)");
            BasePresenter.Companion.getClass();
            // The fragment list is a static field shared through BasePresenter.
            List networkErrors = BasePresenter.networkErrorComponentsOfMessage;
            // A message containing any known network error fragment is shown as a connection error
            if (!networkErrors.isEmpty()) {
                Iterator iterator = networkErrors.iterator();
                while (iterator.hasNext()) {
                    // The first matching fragment ends the method; later fragments are not
                    // checked.
                    if (n_2.g0(thError, (String) iterator.next(), true)) {
                        BaseView baseView8 = (LoginView) getView();
                        if (baseView8 != null) {
                            baseView8.showErrorInternetConnection();
                            return;
                        }
                        return;
                    }
                }
            }
            // Reached when no fragment matches or the list is empty; the message, or the default
            // error, is shown as it is.
            BaseView baseView9 = (LoginView) getView();
            if (baseView9 != null) {
                i_2.j(
                        baseView9,
                        thError,
                        null,
                        null,
                        null, 253);
            }
        } catch (Throwable th2) {
            // rethrow never returns, so this throw only satisfies the compiler; the original
            // throwable leaves the method as it was, checked or not.
            throw rethrow(th2);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so no ClassCastException occurs and the caller receives
        // the original throwable.
        throw (T) thrown;
    }
}
