/*
 * Pairs the authorization API with the docs repository implementation and adds no methods beyond
 * storing it.
 */
package r2;

import app.selratra.ru.selratra.data.repositories.DocsRepositoryImpl;

import app.api.AuthApi;

public final class DocsInteractor extends BaseInteractor {
    
    public final DocsRepositoryImpl docsRepository;
    
    public DocsInteractor(AuthApi authorizationRepository, DocsRepositoryImpl docsRepository) {
        super(authorizationRepository);
        this.docsRepository = docsRepository;
    }
}
