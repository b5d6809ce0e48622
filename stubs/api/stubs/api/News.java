package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the API server's news and push-history endpoints (area "News" of ApiServer).
 * Seed (stubs/api/seed.news.json): "news" (items of an organization, with "read_by": the logins
 * that have read it) and "pushes" (the pushes sent to a user's device, with their parameters and
 * read state). Reads and status changes stay in memory; badge counts are computed from what is
 * unread.
 */
final class News implements ApiServer.Area {
    /** Items a page of the news list and of the push history holds. */
    static final int PAGE = 10;
    private static final Pattern NEWS_LIST = Pattern.compile("/2\\.0/news_list/(from-page/)?(\\d+)");
    private static final Pattern NEWS_ITEM = Pattern.compile("/2\\.0/news/(\\d+)");
    private static final Pattern PUSHES = Pattern.compile("/2\\.0/push-history/pushes/([^/]*)/(page|from-page)/(\\d+)");
    private static final Pattern PUSH = Pattern.compile("/2\\.0/push-history/push/(id|uuid)/([^/]+)");
    private static final Pattern AMOUNT = Pattern.compile("/2\\.0/push-history/amount/([^/]*)");

    private final ApiServer api;

    News(ApiServer api) {
        this.api = api;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        Matcher m;
        if (method.equals("GET") && (m = NEWS_LIST.matcher(path)).matches()) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            List<JsonObject> items = news(user, ex);
            int page = Integer.parseInt(m.group(2));
            JsonArray out = new JsonArray();
            int from = (page - 1) * PAGE, to = m.group(1) != null ? items.size() : Math.min(items.size(), from + PAGE);
            for (int i = Math.max(0, from); i < to; i++) out.add(item(items.get(i), user, false));
            JsonObject body = new JsonObject();
            body.add("news", out);
            body.addProperty("available_pages", pages(items.size()));
            body.addProperty("amount_of_news", items.size());
            ApiServer.json(ex, 200, body);
        } else if (method.equals("GET") && path.equals("/2.0/news/counter")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject body = new JsonObject();
            body.addProperty("counter", unreadNews(user, ex));
            ApiServer.json(ex, 200, body);
        } else if (method.equals("GET") && (m = NEWS_ITEM.matcher(path)).matches()) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject item = find(user, Long.parseLong(m.group(1)));
            if (item == null) {
                ApiServer.error(ex, 404, "Not found", "No such news item");
            } else {
                ApiServer.json(ex, 200, item(item, user, true));
            }
        } else if (method.equals("POST") && (path.equals("/2.0/news/make_read") || path.equals("/2.0/news/make_not_read"))) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonArray ids = ApiServer.body(ex).getAsJsonArray("ads_ids");
            List<JsonObject> found = new ArrayList<>();
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JsonObject item = find(user, ids.get(i).getAsLong());
                if (item == null) {
                    ApiServer.error(ex, 404, "Not found", "No such news item: " + ids.get(i));
                    return true;
                }
                found.add(item);
            }
            if (found.isEmpty()) {
                ApiServer.error(ex, 400, "Error", "ads_ids not be empty");
                return true;
            }
            JsonElement login = user.get("login");
            for (JsonObject item : found) {
                JsonArray readBy = item.getAsJsonArray("read_by");
                if (path.endsWith("/make_read") && !readBy.contains(login)) readBy.add(login);
                if (path.endsWith("/make_not_read")) readBy.remove(login);
            }
            JsonObject body = new JsonObject();
            body.addProperty("Result", true);
            ApiServer.json(ex, 200, body);
        } else if (method.equals("GET") && (m = PUSHES.matcher(path)).matches()) {
            JsonObject user = api.sessionUser(ex);
            if (user == null || !device(ex, user, m.group(1))) return true;
            List<JsonObject> items = pushes(user);
            int page = Integer.parseInt(m.group(3));
            int from = (page - 1) * PAGE, to = m.group(2).equals("from-page") ? items.size() : Math.min(items.size(), from + PAGE);
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, from); i < to; i++) {
                JsonObject p = items.get(i), o = new JsonObject();
                o.addProperty("push_id", p.get("id").getAsString());
                o.add("title", p.get("title"));
                o.add("preview", p.get("preview"));
                o.add("sent_date", p.get("sent_date"));
                o.add("read_status", p.get("read"));
                o.add("organization_id", p.get("organization_id"));
                out.add(o);
            }
            JsonObject body = new JsonObject();
            body.add("items", out);
            body.addProperty("available_pages", pages(items.size()));
            body.addProperty("amount_of_pushes", items.size());
            ApiServer.json(ex, 200, body);
        } else if (method.equals("GET") && (m = PUSH.matcher(path)).matches()) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject p = push(user, m.group(1), m.group(2));
            if (p == null) {
                ApiServer.error(ex, 404, "Not found", "No such push");
                return true;
            }
            JsonObject body = new JsonObject();
            body.add("title", p.get("title"));
            body.add("body", p.get("body"));
            body.add("sent_date", p.get("sent_date"));
            JsonArray parameters = new JsonArray();
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("parameters").entrySet()) {
                JsonObject kv = new JsonObject();
                kv.addProperty("parameter_key", e.getKey());
                kv.add("parameter_value", e.getValue());
                parameters.add(kv);
            }
            body.add("parameters", parameters);
            ApiServer.json(ex, 200, body);
        } else if (method.equals("POST") && path.equals("/2.0/push-history/push/status")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject req = ApiServer.body(ex);
            List<JsonObject> found = new ArrayList<>();
            for (String kind : new String[] {"pushes_ids", "uuids"}) {
                JsonArray ids = req.has(kind) && req.get(kind).isJsonArray() ? req.getAsJsonArray(kind) : new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject p = push(user, kind.equals("uuids") ? "uuid" : "id", id.getAsString());
                    if (p == null) {
                        ApiServer.error(ex, 404, "Not found", "No such push: " + id.getAsString());
                        return true;
                    }
                    found.add(p);
                }
            }
            if (found.isEmpty()) {
                ApiServer.error(ex, 400, "Error", "pushes_ids or uuids not be empty");
                return true;
            }
            for (JsonObject p : found) p.addProperty("read", true);
            JsonObject body = new JsonObject();
            body.addProperty("edited", true);
            ApiServer.json(ex, 200, body);
        } else if (method.equals("GET") && (m = AMOUNT.matcher(path)).matches()) {
            JsonObject user = api.sessionUser(ex);
            if (user == null || !device(ex, user, m.group(1))) return true;
            JsonObject body = new JsonObject();
            body.addProperty("amount", unreadPushes(user));
            ApiServer.json(ex, 200, body);
        } else {
            return false;
        }
        return true;
    }

    /** The menu's badges of this area: unread news of the organization, unread pushes of the user. */
    @Override
    public void badges(JsonObject user, HttpExchange ex, JsonArray menu) {
        for (JsonElement e : menu) {
            JsonObject item = e.getAsJsonObject();
            String id = ApiServer.str(item, "id");
            if (id.equals("news")) item.addProperty("badge", unreadNews(user, ex));
            if (id.equals("notifications")) item.addProperty("badge", unreadPushes(user));
        }
    }

    private static int pages(int count) {
        return Math.max(1, (count + PAGE - 1) / PAGE);
    }

    /** The news of the request's organization (one of the user's), newest first as seeded. */
    private List<JsonObject> news(JsonObject user, HttpExchange ex) {
        long org = organization(user, ex);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : api.seed.getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("organizationID").getAsLong() == org) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Organization-Id when it is one of the user's (-1 and others: the user's first), as ApiServer.organization. */
    private long organization(JsonObject user, HttpExchange ex) {
        return api.organization(user, ex.getRequestHeaders().getFirst("Organization-Id")).get("id").getAsLong();
    }

    private int unreadNews(JsonObject user, HttpExchange ex) {
        int n = 0;
        for (JsonObject item : news(user, ex)) n += item.getAsJsonArray("read_by").contains(user.get("login")) ? 0 : 1;
        return n;
    }

    /** A news item of any of the user's organizations. */
    private JsonObject find(JsonObject user, long id) {
        for (JsonElement e : api.seed.getAsJsonArray("news")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsLong() != id) continue;
            for (JsonElement a : user.getAsJsonArray("accounts")) {
                if (a.getAsJsonObject().get("organizationID").getAsLong() == item.get("organizationID").getAsLong()) return item;
            }
        }
        return null;
    }

    private JsonObject item(JsonObject item, JsonObject user, boolean content) {
        JsonObject out = new JsonObject();
        out.add("id", item.get("id"));
        out.add("date", item.get("date"));
        out.addProperty("organizationName", api.organizationById(item.get("organizationID").getAsLong()).get("name").getAsString());
        out.add("title", item.get("title"));
        out.addProperty("not_read", !item.getAsJsonArray("read_by").contains(user.get("login")));
        out.add("file", item.get("file"));
        if (content) out.add("content", item.get("content"));
        return out;
    }

    /** True when the path's device token is the one the user registered; else answers 404. */
    private boolean device(HttpExchange ex, JsonObject user, String token) throws IOException {
        if (!token.isEmpty() && token.equals(api.devices.get(user.get("login").getAsString()))) return true;
        ApiServer.error(ex, 404, "Not found", "Device is not registered");
        return false;
    }

    /** The pushes sent to the user's device, newest first as seeded. */
    private List<JsonObject> pushes(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : api.seed.getAsJsonArray("pushes")) {
            if (e.getAsJsonObject().get("login").equals(user.get("login"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject push(JsonObject user, String kind, String id) {
        for (JsonObject p : pushes(user)) if (ApiServer.str(p, kind).equals(id)) return p;
        return null;
    }

    private int unreadPushes(JsonObject user) {
        int n = 0;
        for (JsonObject p : pushes(user)) n += p.get("read").getAsBoolean() ? 0 : 1;
        return n;
    }
}
