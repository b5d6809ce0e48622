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
                return UserRepositoryImpl.onBunchMenuLoaded(repository, (BunchMenu) obj);
            default:
                // Any type other than 0 lands here, so obj must then be a CatalogPersonalAccounts
                // or the cast throws.
                return UserRepositoryImpl.onPersonalAccountsLoaded(repository, (CatalogPersonalAccounts) obj);
        }
    }
}
