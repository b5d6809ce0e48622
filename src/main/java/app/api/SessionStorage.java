/*
 * Getters and setters for the current session's strings: account id, login, organization address
 * and id, session id and token, plus logout, which takes no arguments.
 */
package app.api;

public interface SessionStorage {
    String getAccountId();

    String getLogin();

    String getOrganizationAddress();

    String getOrganizationId();

    String getSessionId();

    String getToken();

    void logout();

    void setAccountId(String accountId);

    void setLogin(String login);

    void setOrganizationAddress(String organizationAddress);

    void setOrganizationId(String orgId);

    void setSessionId(String sessionId);

    void setToken(String token);
}
