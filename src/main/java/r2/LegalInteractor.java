/*
 * Pairs the authorization API with a SettingsApi held as legalRepository and adds no behaviour of
 * its own.
 */
package r2;

import app.api.AuthApi;
import app.api.SettingsApi;

public final class LegalInteractor extends BaseInteractor {
    
    public final SettingsApi legalRepository;
    
    public LegalInteractor(AuthApi authorizationRepository, SettingsApi legalRepository) {
        super(authorizationRepository);
        this.legalRepository = legalRepository;
    }
}
