/*
 * Pairs the authorization API with a PassApi held as catalogRepository and adds no behaviour of
 * its own.
 */
package r2;

import app.api.AuthApi;
import app.api.PassApi;

public final class CatalogInteractor extends BaseInteractor {
    
    public final PassApi catalogRepository;
    
    public CatalogInteractor(AuthApi authorizationRepository, PassApi catalogRepository) {
        super(authorizationRepository);
        this.catalogRepository = catalogRepository;
    }
}
