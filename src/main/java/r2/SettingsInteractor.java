/*
 * Pairs the authorization API with a ListApi held as settingsRepository and adds no behaviour of
 * its own.
 */
package r2;

import app.api.AuthApi;
import app.api.ListApi;

public final class SettingsInteractor extends BaseInteractor {
    
    public final ListApi settingsRepository;
    
    public SettingsInteractor(AuthApi authorizationRepository, ListApi settingsRepository) {
        super(authorizationRepository);
        this.settingsRepository = settingsRepository;
    }
}
