package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

/**
 * Stand-in for the API server's user endpoints (part of ApiServer's stand-in): the profile
 * (GET /2.0/profile, from the seed user's name, e-mail and phone), logout (GET /2.0/logout: the
 * device token unregistered, the session ended), password change (POST /2.0/changePassword: the old
 * password checked, a new token and session issued), account deletion (POST /2.0/delete_user: the
 * password checked, the user removed) and the device token's removal
 * (DELETE /2.0/device-registration/token). Every change stays in the server's memory.
 */
final class Accounts implements ApiServer.Area {
    private final ApiServer api;

    Accounts(ApiServer api) {
        this.api = api;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        if (method.equals("GET") && path.equals("/2.0/profile")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonArray cells = new JsonArray();
            cells.add(cell("Name", ApiServer.str(user, "name")));
            cells.add(cell("E-mail", ApiServer.str(user, "email")));
            cells.add(cell("Phone", ApiServer.str(user, "phone")));
            JsonObject element = new JsonObject();
            element.addProperty("header", "Profile");
            element.add("cells", cells);
            JsonArray profile = new JsonArray();
            profile.add(element);
            JsonObject out = new JsonObject();
            out.add("profile", profile);
            ApiServer.json(ex, 200, out);
        } else if (method.equals("GET") && path.equals("/2.0/logout")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            String token = ApiServer.form(ex.getRequestURI().getRawQuery()).getOrDefault("token", "");
            api.devices.remove(user.get("login").getAsString(), token);
            api.endSession(ex.getRequestHeaders().getFirst("Session-Id"));
            ApiServer.json(ex, 200, new JsonObject());
        } else if (method.equals("DELETE") && path.equals("/2.0/device-registration/token")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            String token = ApiServer.str(ApiServer.body(ex), "device_token");
            if (token.isEmpty()) {
                ApiServer.error(ex, 400, "Error", "Token not be empty");
            } else {
                api.devices.remove(user.get("login").getAsString(), token);
                ApiServer.json(ex, 200, new JsonObject());
            }
        } else if (method.equals("POST") && path.equals("/2.0/changePassword")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject body = ApiServer.body(ex);
            String newPassword = ApiServer.str(body, "newPassword");
            String login = ApiServer.str(body, "login");
            if (!login.isEmpty() && !login.equals(user.get("login").getAsString())) {
                ApiServer.error(ex, 400, "Password change error", "The login is not the signed-in user's");
            } else if (!ApiServer.str(body, "oldPassword").equals(user.get("password").getAsString())) {
                ApiServer.error(ex, 400, "Password change error", "The current password is wrong");
            } else if (newPassword.isEmpty()) {
                ApiServer.error(ex, 400, "Password change error", "The new password must not be empty");
            } else {
                user.addProperty("password", newPassword);
                JsonObject signedIn = api.login(user);
                JsonObject out = new JsonObject();
                out.add("token", signedIn.get("token"));
                out.add("sessionID", signedIn.get("sessionID"));
                ApiServer.json(ex, 200, out);
            }
        } else if (method.equals("POST") && path.equals("/2.0/delete_user")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject out = new JsonObject();
            if (!ApiServer.str(ApiServer.body(ex), "password").equals(user.get("password").getAsString())) {
                out.addProperty("status", 2);
                out.addProperty("result", "error");
                out.addProperty("message", "Wrong password");
                out.addProperty("error", "Wrong password");
            } else {
                api.removeUser(user);
                out.addProperty("status", 0);
                out.addProperty("result", "ok");
                out.addProperty("message", "Your account has been deleted");
                out.addProperty("error", "");
            }
            ApiServer.json(ex, 200, out);
        } else {
            return false;
        }
        return true;
    }

    private static JsonObject cell(String text, String detailText) {
        JsonObject c = new JsonObject();
        c.addProperty("text", text);
        c.addProperty("detailText", detailText);
        return c;
    }
}
