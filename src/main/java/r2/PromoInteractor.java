/*
 * Pairs the authorization API with a NewsApi held as promoRepository and adds no behaviour of its
 * own.
 */
package r2;

import app.api.AuthApi;
import app.api.NewsApi;

public final class PromoInteractor extends BaseInteractor {
    
    public final NewsApi promoRepository;
    
    public PromoInteractor(AuthApi authorizationRepository, NewsApi promoRepository) {
        super(authorizationRepository);
        this.promoRepository = promoRepository;
    }
}
