/*
 * Holds a MetersApi as subscriptionRepository plus two flags, pending and active, which start
 * false and are never changed by this class.
 */
package r2;

import app.api.AuthApi;
import app.api.MetersApi;

public final class SubscriptionInteractor extends BaseInteractor {
    
    public final MetersApi subscriptionRepository;
    public boolean pending;
    public boolean active;
    
    public SubscriptionInteractor(AuthApi authorizationRepository, MetersApi subscriptionRepository) {
        super(authorizationRepository);
        this.subscriptionRepository = subscriptionRepository;
    }
}
