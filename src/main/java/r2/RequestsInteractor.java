/*
 * Pairs the authorization API with the requests repository and carries a loaded flag that
 * VisibilityFlagRunnable sets.
 */
package r2;

import app.selratra.ru.selratra.data.repositories.RequestsRepositoryImpl;

import app.api.AuthApi;

public final class RequestsInteractor extends BaseInteractor {
    public final RequestsRepositoryImpl requestsRepository;
    /**
     * Starts false; VisibilityFlagRunnable sets it to true for any kind.
     */
    public boolean loaded;

    public RequestsInteractor(AuthApi authorizationRepository,
                              RequestsRepositoryImpl requestsRepository) {
        super(authorizationRepository);
        this.requestsRepository = requestsRepository;
    }
}
