/*
 * Pairs the authorization API with an ApiProvider held as documentRepository, with no behaviour of
 * its own.
 */
package r2;

import app.api.ApiProvider;
import app.api.AuthApi;

public final class DocumentInteractor extends BaseInteractor {
    
    public final ApiProvider documentRepository;
    
    public DocumentInteractor(AuthApi authorizationRepository, ApiProvider documentRepository) {
        super(authorizationRepository);
        this.documentRepository = documentRepository;
    }
}
