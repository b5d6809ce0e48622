/*
 * Pairs the authorization API with a RateAppApi held as locationRepository and adds no behaviour
 * of its own.
 */
package r2;

import app.api.AuthApi;
import app.api.RateAppApi;

public final class LocationInteractor extends BaseInteractor {
    
    public final RateAppApi locationRepository;
    
    public LocationInteractor(AuthApi authorizationRepository, RateAppApi locationRepository) {
        super(authorizationRepository);
        this.locationRepository = locationRepository;
    }
}
