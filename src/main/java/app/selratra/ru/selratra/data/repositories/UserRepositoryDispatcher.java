package app.selratra.ru.selratra.data.repositories;

import app.selratra.ru.selratra.domain.models.menu.BunchMenu;
import app.selratra.ru.selratra.domain.models.personal_accounts.CatalogPersonalAccounts;

/**
 * One class serves two repository callbacks. The type value chooses which UserRepositoryImpl
 * handler runs.
 */
public final class UserRepositoryDispatcher implements qh.b_2 {
    public final int type;
    public final UserRepositoryImpl repository;

    public UserRepositoryDispatcher(UserRepositoryImpl repository, int type) {
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final Object D(Object obj) {
        switch (type) {
            case 0:
                // doOnSuccess of the menu fetches: the menu goes to the menu storage.
                repository.storeMenu((BunchMenu) obj);
                return kotlin.Unit.INSTANCE;
            default:
                // Any type other than 0 lands here, so obj must then be a CatalogPersonalAccounts
                // or the cast throws.
                // getPersonalAccounts' map: marks the session's account (account and organization
                // ids compared as strings) and returns the response's own list.
                CatalogPersonalAccounts personalAccounts = (CatalogPersonalAccounts) obj;
                app.api.SessionStorage session = repository.getSessionRepository();
                for (app.selratra.ru.selratra.domain.models.personal_accounts.PersonalAccount account : personalAccounts.getPersonalAccounts()) {
                    account.setSelected(java.util.Objects.equals(session.getAccountId(), String.valueOf(account.getId()))
                            && java.util.Objects.equals(session.getOrganizationId(), String.valueOf(account.getOrganizationId())));
                }
                return personalAccounts.getPersonalAccounts();
        }
    }
}
