/*
 * Pairs the authorization API with a ProfileApi held as menuRepository and has no methods.
 */
package r2;

import app.api.AuthApi;
import app.api.ProfileApi;

public final class MenuInteractor extends BaseInteractor {
    
    public final ProfileApi menuRepository;
    
    public MenuInteractor(AuthApi authorizationRepository, ProfileApi menuRepository) {
        super(authorizationRepository);
        this.menuRepository = menuRepository;
    }
}
