/*
 * Declares authentication calls: sign-in, session renewal and user deletion emit a Single, while
 * password change and logout only complete or fail.
 */
package app.api;

import io.reactivex.Completable;

import io.reactivex.Single;

public interface AuthApi {
    Completable changePassword(String string, String string2);

    void clear();

    Single deleteUser(String string);

    Completable logout(String sessionId);

    Single remakeSessionId();

    Single signIn(String login, String password);
}
