/*
 * Presenter that adds no behaviour to BasePresenter; it only keeps the MenuInteractor and
 * SessionStorage passed to its constructor, as public final fields.
 */
package app.accounts;

import app.api.SessionStorage;
import r2.MenuInteractor;
import app.selratra.base.BasePresenter;

public final class AccountsViewModel extends BasePresenter {

    public final MenuInteractor accountsUseCase;
    public final SessionStorage sessionRepository;

    public AccountsViewModel(MenuInteractor accountsUseCase, SessionStorage sessionRepository) {
        this.accountsUseCase = accountsUseCase;
        this.sessionRepository = sessionRepository;
    }
}
