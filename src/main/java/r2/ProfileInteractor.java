package r2;

import app.api.AuthApi;
import app.api.QuadaTorApi;

/**
 * Pairs a QuadaTorApi, held as profileRepository, with the authorization API.
 */
public final class ProfileInteractor extends BaseInteractor {
    
    public final QuadaTorApi profileRepository;
    
    public ProfileInteractor(AuthApi authorizationRepository, QuadaTorApi profileRepository) {
        super(authorizationRepository);
        this.profileRepository = profileRepository;
    }
}
