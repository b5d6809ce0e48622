/*
 * Pairs the authorization API with the real estate repository implementation; it has no methods,
 * so callers reach the repository directly.
 */
package r2;

import app.selratra.ru.selratra.data.repositories.RealEstateRepositoryImpl;

import app.api.AuthApi;

public final class RealEstateInteractor extends BaseInteractor {
    
    public final RealEstateRepositoryImpl realEstateRepository;
    
    public RealEstateInteractor(AuthApi authorizationRepository, RealEstateRepositoryImpl realEstateRepository) {
        super(authorizationRepository);
        this.realEstateRepository = realEstateRepository;
    }
}
