/*
 * Side-effect step for UserRepositoryImpl's menu loading: kind 0 passes the captured login,
 * password and session id to restoreSession, and every other kind passes them to recoverSession,
 * each returning Unit.
 */
package app.selratra.ru.selratra.data.repositories;

import qh.b_2;

public final class UserCallback implements b_2 {
    public final UserRepositoryImpl repository;
    public final String login;
    public final String password;
    public final String sessionId;
    public final int kind;

    /**
     * The three strings are fixed at construction, so every call of D on one instance passes the
     * same values.
     */
    public UserCallback(UserRepositoryImpl userRepositoryImpl, String str, String str2, String str3, int i) {
        this.kind = i;
        this.repository = userRepositoryImpl;
        this.login = str;
        this.password = str2;
        this.sessionId = str3;
    }

    @Override
    public final Object D(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // loadMenu's doOnSubscribe: switches the three session fields.
            this.repository.restoreSession(this.login, this.password, this.sessionId);
            return kotlin.Unit.INSTANCE;
        }
        // loadMenu's doOnError: writes the snapshot back.
        this.repository.recoverSession(this.login, this.password, this.sessionId);
        return kotlin.Unit.INSTANCE;
    }
}
