package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

/**
 * Stand-in for the API server's house, apartment and real estate endpoints (the server can't be had
 * here). Answers from the seed's entries in stubs/api/seed.estate.json: "houses" and "apartments" hold
 * each account's house and apartment cells by account ID (GET /2.0/house and GET /2.0/apartment
 * answer the request's Account-Id account); "estates" holds the
 * object of each account by account ID (its flat address and type, its characteristics).
 * GET /2.0/accounts lists the session user's accounts that have an object, each with its info
 * (flat address and type, account number, the organization's short title) and the action that opens
 * it; GET /2.0/accounts/{id} gives one of them with its characteristics and its service
 * organization (from the seed's organization and its "organizationContacts").
 */
final class Estate implements ApiServer.Area {
    private final ApiServer api;

    Estate(ApiServer api) {
        this.api = api;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        if (!method.equals("GET")) return false;
        if (path.equals("/2.0/house") || path.equals("/2.0/apartment")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            String accountId = api.account(user, ex).get("ID").getAsString();
            String what = path.substring("/2.0/".length());
            JsonObject houses = api.seed.getAsJsonObject(what.equals("house") ? "houses" : "apartments");
            if (houses == null || !houses.has(accountId)) {
                ApiServer.error(ex, 404, "Not found", "No " + what + " for account " + accountId);
            } else {
                JsonObject out = new JsonObject();
                out.add("cells", houses.get(accountId));
                ApiServer.json(ex, 200, out);
            }
        } else if (path.equals("/2.0/accounts")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonArray accounts = new JsonArray();
            for (JsonElement e : user.getAsJsonArray("accounts")) {
                JsonObject account = e.getAsJsonObject();
                if (estate(account) == null) continue;
                JsonObject item = new JsonObject();
                item.add("info", info(account));
                item.add("actions", viewAction(account));
                accounts.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("accounts", accounts);
            out.add("actions", new JsonArray());
            ApiServer.json(ex, 200, out);
        } else if (path.startsWith("/2.0/accounts/")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            String id = path.substring("/2.0/accounts/".length());
            JsonObject account = null;
            for (JsonElement e : user.getAsJsonArray("accounts")) {
                if (e.getAsJsonObject().get("ID").getAsString().equals(id)) account = e.getAsJsonObject();
            }
            if (account == null || estate(account) == null) {
                ApiServer.error(ex, 404, "Not found", "No real estate " + id + " among the user's accounts");
                return true;
            }
            JsonArray characteristics = new JsonArray();
            for (JsonElement c : estate(account).getAsJsonArray("characteristics")) {
                characteristics.add(info(str(c, "title"), str(c, "value"), "object_characteristic"));
            }
            JsonObject org = api.organizationById(account.get("organizationID").getAsLong());
            JsonArray service = new JsonArray();
            service.add(info("Organization", org.get("name").getAsString(), "organization_short_title"));
            service.add(info("Address", org.get("address").getAsString(), "organization_address"));
            JsonObject contacts = api.seed.getAsJsonObject("organizationContacts");
            String orgId = org.get("id").getAsString();
            if (contacts != null && contacts.has(orgId)) {
                for (JsonElement c : contacts.getAsJsonArray(orgId)) service.add(info(str(c, "text"), str(c, "detailText"), str(c, "type")));
            }
            JsonObject details = new JsonObject();
            details.add("object_characteristics", characteristics);
            details.add("service_organization", service);
            JsonObject out = new JsonObject();
            out.add("list", info(account));
            out.add("details", details);
            out.add("actions", new JsonArray());
            ApiServer.json(ex, 200, out);
        } else {
            return false;
        }
        return true;
    }

    /** The seed's object of the account, or null when it has none. */
    private JsonObject estate(JsonObject account) {
        JsonObject estates = api.seed.getAsJsonObject("estates");
        String id = account.get("ID").getAsString();
        return estates != null && estates.has(id) ? estates.getAsJsonObject(id) : null;
    }

    /** The account's info rows: flat address and type, account number, the organization's short title. */
    private JsonArray info(JsonObject account) {
        JsonObject estate = estate(account);
        JsonArray info = new JsonArray();
        info.add(info("Address", str(estate, "flatAddress"), "flat_address"));
        info.add(info("Object type", str(estate, "flatType"), "flat_type"));
        info.add(info("Personal account", account.get("account").getAsString(), "account_number"));
        info.add(info("Organization", api.organizationById(account.get("organizationID").getAsLong()).get("name").getAsString(), "organization_short_title"));
        return info;
    }

    /** The action that opens the account's object (accounts.view), with its organization and account ids. */
    private static JsonArray viewAction(JsonObject account) {
        JsonObject data = new JsonObject();
        data.addProperty("organization_id", account.get("organizationID").getAsString());
        data.addProperty("account_id", account.get("ID").getAsString());
        JsonObject action = new JsonObject();
        action.addProperty("title", "Open");
        action.addProperty("disabled", false);
        action.addProperty("action_info", "accounts.view");
        action.addProperty("url", "/2.0/accounts/" + account.get("ID").getAsString());
        action.add("data", data);
        JsonArray actions = new JsonArray();
        actions.add(action);
        return actions;
    }

    private static JsonObject info(String title, String value, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        o.addProperty("type", type);
        return o;
    }

    private static String str(JsonElement o, String key) {
        return ApiServer.str(o.getAsJsonObject(), key);
    }
}
