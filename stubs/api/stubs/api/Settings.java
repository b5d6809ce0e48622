package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the API server's settings endpoints and the app rating
 * (the server can't be had here). Answers from the seed's "settings" entry (stubs/api/seed.settings.json),
 * kept per user login: the settings list, the notification categories, each account's notification
 * switches (config ids) and paper-receipt refusal flag; changes are kept in that state. Ratings sent are kept per user with the ids this server issues.
 */
final class Settings implements ApiServer.Area {
    private final ApiServer api;
    /** Ratings sent, by the id issued for them: the user's login, the request, the comment once updated. */
    final Map<Integer, JsonObject> ratings = new ConcurrentHashMap<>();
    private final AtomicInteger ratingIds = new AtomicInteger(300);

    Settings(ApiServer api) {
        this.api = api;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (get && path.equals("/2.0/settings")) {
            JsonObject s = settings(ex);
            if (s != null) ApiServer.json(ex, 200, items(s.get("items")));
        } else if (get && path.equals("/2.0/settings/notification_settings_categories")) {
            JsonObject s = settings(ex);
            if (s != null) ApiServer.json(ex, 200, items(s.get("notificationCategories")));
        } else if (get && path.equals("/2.0/settings/notification_settings")) {
            notificationSwitches(ex);
        } else if (post && path.equals("/2.0/settings/notification_settings")) {
            changeNotificationSwitches(ex);
        } else if (get && path.equals("/2.0/settings/refusal_of_paper_receipts")) {
            JsonObject user = api.sessionUser(ex);
            if (user != null) paperReceipts(ex, user);
        } else if (post && path.equals("/2.0/settings/refusal_of_paper_receipts")) {
            changePaperReceipts(ex);
        } else if (post && path.equals("/2.0/app-rating/save")) {
            rate(ex);
        } else if (post && path.equals("/2.0/app-rating/update")) {
            updateRating(ex);
        } else {
            return false;
        }
        return true;
    }

    /** The session user's settings state, or null after answering the error. */
    private JsonObject settings(HttpExchange ex) throws IOException {
        JsonObject user = api.sessionUser(ex);
        if (user == null) return null;
        JsonObject all = api.seed.getAsJsonObject("settings");
        String login = user.get("login").getAsString();
        if (all == null || !all.has(login)) {
            ApiServer.error(ex, 404, "Not found", "No settings for " + login);
            return null;
        }
        return all.getAsJsonObject(login);
    }

    private static JsonObject items(JsonElement items) {
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    /** GET notification_settings: the switches of the asked notifications of one category, one per account. */
    private void notificationSwitches(HttpExchange ex) throws IOException {
        JsonObject s = settings(ex);
        if (s == null) return;
        JsonObject user = api.sessionUser(ex);
        String token = first(ex, "token");
        String categoryId = first(ex, "category_id");
        List<String> ids = all(ex, "notification_ids");
        if (token.isEmpty()) {
            ApiServer.error(ex, 400, "Error", "Token not be empty");
            return;
        }
        JsonObject category = null;
        for (JsonElement e : s.getAsJsonArray("notificationCategories")) {
            if (e.getAsJsonObject().getAsJsonObject("category").get("categoryId").getAsString().equals(categoryId)) category = e.getAsJsonObject();
        }
        if (category == null) {
            ApiServer.error(ex, 404, "Not found", "No notification category " + categoryId);
            return;
        }
        List<String> titles = new ArrayList<>();
        for (JsonElement e : category.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (ids.isEmpty() || ids.contains(n.get("notificationsId").getAsString())) titles.add(n.get("notificationsTitle").getAsString());
        }
        if (titles.isEmpty()) {
            ApiServer.error(ex, 404, "Not found", "No such notification in category " + categoryId);
            return;
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("notificationSwitches")) {
            JsonObject c = e.getAsJsonObject();
            if (!ids.isEmpty() && !ids.contains(c.get("notificationId").getAsString())) continue;
            if (!inCategory(category, c.get("notificationId").getAsString())) continue;
            JsonObject account = account(user, c.get("accountId").getAsString());
            if (account == null) continue;
            JsonObject item = accountItem(account, s, c.get("value").getAsBoolean());
            item.getAsJsonObject("data").addProperty("configId", c.get("configId").getAsString());
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", String.join(", ", titles));
        out.add("items", items);
        ApiServer.json(ex, 200, out);
    }

    private static boolean inCategory(JsonObject category, String notificationId) {
        for (JsonElement e : category.getAsJsonArray("notifications")) {
            if (e.getAsJsonObject().get("notificationsId").getAsString().equals(notificationId)) return true;
        }
        return false;
    }

    /** POST notification_settings: each {value, config_id} sets that switch of the user's. */
    private void changeNotificationSwitches(HttpExchange ex) throws IOException {
        JsonObject s = settings(ex);
        if (s == null) return;
        JsonObject body = ApiServer.body(ex);
        if (!body.has("data") || !body.get("data").isJsonArray() || body.getAsJsonArray("data").isEmpty()) {
            ApiServer.error(ex, 400, "Error", "data not be empty");
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("data")) {
            String configId = ApiServer.str(e.getAsJsonObject(), "config_id");
            JsonObject hit = null;
            for (JsonElement c : s.getAsJsonArray("notificationSwitches")) {
                if (c.getAsJsonObject().get("configId").getAsString().equals(configId)) hit = c.getAsJsonObject();
            }
            if (hit == null || !e.getAsJsonObject().has("value")) {
                ApiServer.error(ex, 404, "Not found", "No notification setting " + configId);
                return;
            }
            found.add(hit);
        }
        JsonArray data = body.getAsJsonArray("data");
        for (int i = 0; i < found.size(); i++) found.get(i).addProperty("value", data.get(i).getAsJsonObject().get("value").getAsBoolean());
        ApiServer.json(ex, 200, new JsonObject());
    }

    /** GET refusal_of_paper_receipts: one switch per account of the user. */
    private void paperReceipts(HttpExchange ex, JsonObject user) throws IOException {
        JsonObject s = settings(ex);
        if (s == null) return;
        JsonObject refused = s.getAsJsonObject("paperReceiptsRefused");
        JsonArray items = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("accounts")) {
            JsonObject account = account(user, e.getAsJsonObject().get("ID").getAsString());
            String id = account.get("ID").getAsString();
            if (refused.has(id)) items.add(accountItem(account, s, refused.get(id).getAsBoolean()));
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", s.get("paperReceiptsTitle").getAsString());
        out.add("items", items);
        ApiServer.json(ex, 200, out);
    }

    /** POST refusal_of_paper_receipts: the flag of the account the headers name, for the user User-Id names. */
    private void changePaperReceipts(HttpExchange ex) throws IOException {
        JsonObject s = settings(ex);
        if (s == null) return;
        JsonObject user = api.sessionUser(ex);
        String accountId = ex.getRequestHeaders().getFirst("Account-Id");
        String orgId = ex.getRequestHeaders().getFirst("Organization-Id");
        String userId = ex.getRequestHeaders().getFirst("User-Id");
        JsonObject account = account(user, accountId == null ? "" : accountId);
        JsonObject body = ApiServer.body(ex);
        if (!s.get("userId").getAsString().equals(userId)) {
            ApiServer.error(ex, 403, "Error", "Unexpected User-Id");
        } else if (account == null || !account.get("organizationID").getAsString().equals(orgId)
                || !s.getAsJsonObject("paperReceiptsRefused").has(accountId)) {
            ApiServer.error(ex, 400, "Error", "rpc error: code = Unknown desc = Unexpected Organization-Id or Account-Id");
        } else if (!body.has("value") || body.get("value").isJsonNull()) {
            ApiServer.error(ex, 400, "Error", "value not be empty");
        } else {
            s.getAsJsonObject("paperReceiptsRefused").addProperty(accountId, body.get("value").getAsBoolean());
            ApiServer.json(ex, 200, new JsonObject());
        }
    }

    /** A row for one account: its address, number and organization, with the switch's data. */
    private JsonObject accountItem(JsonObject account, JsonObject s, boolean value) {
        JsonObject data = new JsonObject();
        data.addProperty("value", value);
        data.addProperty("accountId", account.get("ID").getAsString());
        data.addProperty("organizationId", account.get("organizationID").getAsString());
        data.addProperty("lkUserId", s.get("userId").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("address", account.get("address").getAsString());
        item.addProperty("account", account.get("account").getAsString());
        item.addProperty("organizationName", account.get("organizationName").getAsString());
        item.add("data", data);
        return item;
    }

    /** The user's account with that ID (with its organization's name and address), or null. */
    private JsonObject account(JsonObject user, String id) {
        for (JsonElement e : api.accounts(user)) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** POST app-rating/save: keeps the rating and answers the id issued for it. */
    private void rate(HttpExchange ex) throws IOException {
        JsonObject user = api.sessionUser(ex);
        if (user == null) return;
        JsonObject body = ApiServer.body(ex);
        if (ApiServer.str(body, "action").isEmpty() || ApiServer.str(body, "app_version").isEmpty() || !body.has("like")) {
            ApiServer.error(ex, 400, "Error", "action, app_version and like are required");
            return;
        }
        int id = ratingIds.incrementAndGet();
        JsonObject rating = body.deepCopy();
        rating.addProperty("login", user.get("login").getAsString());
        ratings.put(id, rating);
        JsonObject out = new JsonObject();
        out.addProperty("rating_id", String.valueOf(id));
        ApiServer.json(ex, 200, out);
    }

    /** POST app-rating/update: adds the comment to the user's rating with that id. */
    private void updateRating(HttpExchange ex) throws IOException {
        JsonObject user = api.sessionUser(ex);
        if (user == null) return;
        JsonObject body = ApiServer.body(ex);
        JsonObject rating = body.has("rating_id") ? ratings.get(body.get("rating_id").getAsInt()) : null;
        if (rating == null || !rating.get("login").getAsString().equals(user.get("login").getAsString())) {
            ApiServer.error(ex, 404, "Not found", "No rating " + ApiServer.str(body, "rating_id"));
        } else if (ApiServer.str(body, "comment").isBlank()) {
            ApiServer.error(ex, 400, "Error", "comment not be empty");
        } else {
            rating.addProperty("comment", ApiServer.str(body, "comment"));
            ApiServer.json(ex, 200, new JsonObject());
        }
    }

    private static String first(HttpExchange ex, String name) {
        List<String> values = all(ex, name);
        return values.isEmpty() ? "" : values.get(0);
    }

    /** Every value of a repeated query parameter (notification_ids=3&notification_ids=5), in order. */
    private static List<String> all(HttpExchange ex, String name) {
        List<String> values = new ArrayList<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return values;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
