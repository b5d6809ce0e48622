/*
 * Handles results for the login presenter's account flow, with the behaviour picked by mode. Mode
 * 0 takes the loaded account list. For a non-empty list it starts loading the menu of the first
 * account and subscribes a mode-2 instance of this class for that request. An empty list ends
 * loading with an accounts-empty error. Mode 1 and every other mode take a Throwable, hide the
 * loading state, then pass it to handleError (mode 1) or onBaseError (the rest).
 */
package app.login;

import account.model.PersonalAccountPresentationModel;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;

import kotlin.Unit;

import java.util.List;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderUtils;

import profile.TaskRunner;

public final class AccountsLoadAction implements b_2 {

    public final int mode;
    public final LoginPresenter presenter;

    public AccountsLoadAction(LoginPresenter loginPresenter, int mode) {
        this.mode = mode;
        this.presenter = loginPresenter;
    }

    @Override
    public final Object D(Object obj) {
        LoginPresenter loginPresenter = this.presenter;
        switch (this.mode) {
            case 0: {
                List accounts = (List) obj;
                // A null list throws here rather than being treated as empty.
                Intrinsics.checkNotNull(accounts);
                if (!accounts.isEmpty()) {
                    // Only the first account is used; its id, organization id and address select
                    // the menu to load.
                    PersonalAccountPresentationModel account = (PersonalAccountPresentationModel) accounts.get(0);
                    // The mode-2 instance takes the default branch below, which hides loading and
                    // calls onBaseError.
                    loginPresenter.safeSubscribe(
                            loginPresenter.accountsUseCase.mapError(
                                    loginPresenter.accountsUseCase.wrapSingle(
                                            loginPresenter.accountsUseCase.menuRepository.loadMenu(
                                                    account.accountId,
                                                    account.organizationId,
                                                    account.address))),
                            new TaskRunner(17, loginPresenter),
                            new AccountsLoadAction(loginPresenter, 2));
                } else {
                    LoginView view = (LoginView) loginPresenter.getView();
                    // The view is cast to LoginActivity, so the attached view must be one; with no
                    // view attached only the error handling runs.
                    if (view != null) {
                        ((LoginActivity) view).setLoading(false);
                    }
                    BaseApp app = BaseApp.instance;
                    String emptyMessage =
                            StringBuilderUtils.getString(R.string.accounts_empty, "getString(...)");
                    // The code -1 goes with the localized accounts-empty text, and handleError
                    // takes its SelratraException branch for it, showing it as a general message
                    // unless the text equals one of the field error strings.
                    loginPresenter.handleError(new SelratraException(emptyMessage, -1));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                LoginView view = (LoginView) loginPresenter.getView();
                if (view != null) {
                    ((LoginActivity) view).setLoading(false);
                }
                loginPresenter.handleError(error);
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) obj;
                LoginView view = (LoginView) loginPresenter.getView();
                if (view != null) {
                    ((LoginActivity) view).setLoading(false);
                }
                loginPresenter.onBaseError(error);
                return Unit.INSTANCE;
            }
        }
    }
}
