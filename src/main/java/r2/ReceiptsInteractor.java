/*
 * Pairs the authorization API with the receipts repository implementation; it has no methods, so
 * callers reach the repository directly.
 */
package r2;

import app.selratra.ru.selratra.data.repositories.ReceiptsRepositoryImpl;

import app.api.AuthApi;

public final class ReceiptsInteractor extends BaseInteractor {
    
    public final ReceiptsRepositoryImpl receiptsRepository;
    
    public ReceiptsInteractor(AuthApi authorizationRepository, ReceiptsRepositoryImpl receiptsRepository) {
        super(authorizationRepository);
        this.receiptsRepository = receiptsRepository;
    }
}
