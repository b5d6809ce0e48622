/*
 * Pairs the authorization API with a PaymentsApi held as supportRepository and adds no behaviour
 * of its own.
 */
package r2;

import app.api.AuthApi;
import app.api.PaymentsApi;

public final class SupportInteractor extends BaseInteractor {
    
    public final PaymentsApi supportRepository;
    
    public SupportInteractor(AuthApi authorizationRepository, PaymentsApi supportRepository) {
        super(authorizationRepository);
        this.supportRepository = supportRepository;
    }
}
