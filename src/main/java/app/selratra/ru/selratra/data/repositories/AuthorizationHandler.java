/*
 * Success step for AuthorizationRepositoryImpl: kind 0 writes the token and session id of a
 * password change into the session repository, and every other kind writes only the session id of
 * a remade session.
 */
package app.selratra.ru.selratra.data.repositories;

import app.selratra.ru.selratra.domain.models.change_password.ChangePassword;
import app.selratra.ru.selratra.domain.models.remake_session.RemakeSessionId;

import qh.b_2;

public final class AuthorizationHandler implements b_2 {
    public final AuthorizationRepositoryImpl repository;
    public final int kind;

    public AuthorizationHandler(AuthorizationRepositoryImpl authorizationRepositoryImpl, int i) {
        this.kind = i;
        this.repository = authorizationRepositoryImpl;
    }

    @Override
    public final Object D(Object obj) {
        // Any kind other than 0 takes the remake branch, so obj must then be a
        // RemakeSessionId.Response or the cast throws ClassCastException.
        int i = this.kind;
        if (i == 0) {
            // changePassword's doOnSuccess: the new token and session id replace the stored ones.
            ChangePassword.Response response = (ChangePassword.Response) obj;
            // The token is written before the session id, and both come from the same response
            // object.
            this.repository.getSessionRepository().setToken(response.getToken());
            this.repository.getSessionRepository().setSessionId(response.getSessionId());
            return kotlin.Unit.INSTANCE;
        }
        // remakeSessionId's doOnSuccess: only the session id is replaced.
        this.repository.getSessionRepository().setSessionId(((RemakeSessionId.Response) obj).getSessionId());
        return kotlin.Unit.INSTANCE;
    }
}
