package app.api;

import calls.SendMessageCall;

import hg.j_2;

/**
 * Operations return either SendMessageCall or j_2, and callers handle each type separately.
 */
public interface AuthApi {
    SendMessageCall changePassword(String string, String string2);

    void clear();

    j_2 deleteUser(String string);

    SendMessageCall logout(String sessionId);

    j_2 remakeSessionId();

    j_2 signIn(String login, String password);
}
