/*
 * Implements SessionStorage on top of SecurePrefs, reading and writing session fields as strings
 * in its shared preferences. Getters return "" in place of null, so callers cannot tell a missing
 * value from an empty one. Account and organization ids are read through SecurePrefs' own getters
 * but written directly under "ACCOUNT_ID" and "ORGANIZATION_ID". Setters use apply(), so new
 * values are visible in memory at once while the disk write happens asynchronously.
 */
package app.selratra.ru.selratra.data.repositories

import app.secure.SecurePrefs
import app.api.SessionStorage

class SessionRepositoryImpl(
    private val sharedPreferencesManager: SecurePrefs
) : SessionStorage {
    override fun getAccountId(): String =
        sharedPreferencesManager.getAccountId() ?: ""

    /**
     * The login is trimmed on read, while setLogin stores it untrimmed; its key is the lower-case
     * "login", unlike the other keys.
     */
    override fun getLogin(): String =
        (
            sharedPreferencesManager.getPrefs().getString("login", null) ?: ""
        ).trim()

    override fun getOrganizationAddress(): String =
        sharedPreferencesManager.getPrefs().getString("ORGANIZATION_ADDRESS", null) ?: ""

    override fun getOrganizationId(): String =
        sharedPreferencesManager.getOrganizationId() ?: ""

    override fun getSessionId(): String =
        sharedPreferencesManager.getPrefs().getString("SESSION_ID", null) ?: ""

    override fun getToken(): String =
        sharedPreferencesManager.getPrefs().getString("TOKEN", null) ?: ""

    override fun logout() {
        sharedPreferencesManager.clear2()
    }

    override fun setAccountId(value: String) {
        sharedPreferencesManager.getPrefs()
            .edit()
            .putString("ACCOUNT_ID", value)
            .apply()
    }

    override fun setLogin(value: String) {
        sharedPreferencesManager.getPrefs()
            .edit()
            .putString("login", value)
            .apply()
    }

    override fun setOrganizationAddress(value: String) {
        sharedPreferencesManager.getPrefs()
            .edit()
            .putString("ORGANIZATION_ADDRESS", value)
            .apply()
    }

    override fun setOrganizationId(value: String) {
        sharedPreferencesManager.getPrefs()
            .edit()
            .putString("ORGANIZATION_ID", value)
            .apply()
    }

    override fun setSessionId(value: String) {
        sharedPreferencesManager.getPrefs()
            .edit()
            .putString("SESSION_ID", value)
            .apply()
    }

    override fun setToken(value: String) {
        sharedPreferencesManager.getPrefs()
            .edit()
            .putString("TOKEN", value)
            .apply()
    }
}
