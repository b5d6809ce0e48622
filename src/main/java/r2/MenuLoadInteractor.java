/*
 * Same shape as MenuInteractor: the authorization API plus a ProfileApi held as menuRepository,
 * with no methods.
 */
package r2;

import app.api.AuthApi;
import app.api.ProfileApi;

public final class MenuLoadInteractor extends BaseInteractor {
    
    public final ProfileApi menuRepository;
    
    public MenuLoadInteractor(AuthApi authorizationRepository, ProfileApi menuRepository) {
        super(authorizationRepository);
        this.menuRepository = menuRepository;
    }
}
