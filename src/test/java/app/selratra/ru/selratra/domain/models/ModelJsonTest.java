/*
 * Checks, with a plain Gson, that the sign-in response, sign-in request and version models map to
 * the server's JSON keys, including the key case (ID, sessionID, organizationID) and snake_case
 * version fields.
 */
package app.selratra.ru.selratra.domain.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.selratra.ru.selratra.domain.models.authentication.Authentication;
import app.selratra.ru.selratra.domain.models.personal_accounts.PersonalAccount;
import app.selratra.ru.selratra.domain.models.version.Version;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.junit.Test;

/** The models read and write the server's JSON keys (Gson, as the app's Retrofit client uses it). */
public class ModelJsonTest {
    /**
     * No field naming policy is set, so any key mapping must come from the models themselves.
     */
    private final Gson gson = new Gson();

    @Test
    public void loginResponseReadsSessionAndAccounts() {
        Authentication.Response response = gson.fromJson("{\"token\":\"t-1\",\"sessionID\":\"s-1\",\"accounts\":"
                + "[{\"ID\":7,\"account\":\"100200\",\"organizationID\":3,\"address\":\"Main st. 1\",\"organizationName\":\"Housing\"}]}",
                Authentication.Response.class);
        assertEquals("s-1", response.getSessionId());
        assertEquals("t-1", response.getToken());
        PersonalAccount account = response.getPersonalAccounts().get(0);
        // The JSON ID 7 is read into a long id.
        assertEquals(7L, account.getId());
        assertEquals(3L, account.getOrganizationId());
        assertEquals("Housing", account.getOrganization());
        // selected is not in the JSON and comes back false.
        assertFalse(account.isSelected());
    }

    @Test
    public void loginResponseMayOmitAccounts() {
        Authentication.Response response = gson.fromJson("{\"token\":\"t\",\"sessionID\":\"s\"}", Authentication.Response.class);
        // A missing accounts key leaves the list null, not empty, so callers must check for null.
        assertNull(response.getPersonalAccounts());
    }

    @Test
    public void loginRequestWritesServerKeys() {
        JsonObject json = gson.toJsonTree(new Authentication.Request("resident", "secret")).getAsJsonObject();
        assertEquals("resident", json.get("login").getAsString());
        assertEquals("secret", json.get("password").getAsString());
    }

    @Test
    public void versionReadsCurrentAndCritical() {
        Version version = gson.fromJson("{\"current_version\":\"2.8.0\",\"critical_version\":\"2.7.0\"}", Version.class);
        assertEquals("2.8.0", version.getCurrentVersion());
        assertEquals("2.7.0", version.getCriticalVersion());
    }
}
