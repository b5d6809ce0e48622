/*
 * Stores the authorization API twice from the same constructor argument: once in the base class
 * field and once in authorizationRepository2.
 */
package r2;

import app.api.AuthApi;

public final class AuthorizationInteractor extends BaseInteractor {
    
    public final AuthApi authorizationRepository2;
    
    public AuthorizationInteractor(AuthApi authorizationRepository) {
        super(authorizationRepository);
        this.authorizationRepository2 = authorizationRepository;
    }
}
