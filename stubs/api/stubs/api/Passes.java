package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the API server's pass endpoints (the server can't be had here): the passes list
 * (GET /3.0/pass?type=active|closed&page), one pass (GET /3.0/pass/{id}?type), the order forms
 * (GET /3.0/pass/create?type=single|transport), ordering a pass (POST /3.0/pass/create), the
 * requester's notes (GET /3.0/pass/requester_note), the known visitors (GET /3.0/visitors) and
 * vehicles (GET /3.0/transports) and the car brands (GET /3.0/transports/brands).
 * State: the seed's entries of stubs/api/seed.passes.json: "passes" (each account's passes by
 * account ID; a seeded pass gives its dates as days from the day the server starts), "pass_forms"
 * (the order form and actions of each pass type), "visitors" and "transports" (each account's
 * saved visitors and vehicles), "transport_brands", "requester_notes" and "pass_page_size".
 * A pass is active while its last day is today or later, else passed (closed); lists are newest
 * first, a page of pass_page_size. An order is checked as a server would: the type's form exists,
 * each required field is given (a visitor's names when has_fio, a vehicle's plate and brand when
 * has_plate, a saved visitor or vehicle that belongs to the account), the date is a day
 * (dd.MM.yyyy) and not before today (else 422 with the fields' messages under "details"); it is
 * then stored as an active pass, a new visitor or vehicle also saved when save_visitor /
 * save_transport asks for it.
 */
final class Passes implements ApiServer.Area {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final String SINGLE = "single", TRANSPORT = "transport";
    private final ApiServer api;
    private final LocalDate started = LocalDate.now();

    Passes(ApiServer api) {
        this.api = api;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        boolean get = method.equals("GET"), post = method.equals("POST");
        String rest = path.startsWith("/3.0/pass/") ? path.substring("/3.0/pass/".length()) : null;
        boolean list = get && path.equals("/3.0/pass"), form = get && "create".equals(rest), create = post && "create".equals(rest);
        boolean notes = get && "requester_note".equals(rest), details = get && rest != null && rest.matches("\\d+");
        boolean visitors = get && path.equals("/3.0/visitors"), transports = get && path.equals("/3.0/transports");
        boolean brands = get && path.equals("/3.0/transports/brands");
        if (!(list || form || create || notes || details || visitors || transports || brands)) return false;
        JsonObject user = api.sessionUser(ex);
        if (user == null) return true;
        String account = api.account(user, ex).get("ID").getAsString();
        Map<String, String> q = ApiServer.form(ex.getRequestURI().getRawQuery());
        if (list) {
            list(ex, account, q);
        } else if (form) {
            JsonObject f = forms().has(q.getOrDefault("type", "")) ? forms().getAsJsonObject(q.get("type")) : null;
            if (f == null) {
                ApiServer.error(ex, 400, "Pass not available", "There is no pass of type \"" + q.getOrDefault("type", "") + "\"");
            } else {
                ApiServer.json(ex, 200, f);
            }
        } else if (create) {
            create(ex, account);
        } else if (details) {
            JsonObject pass = find(account, Long.parseLong(rest));
            if (pass == null || !pass.get("type").getAsString().equals(q.getOrDefault("type", ""))) {
                ApiServer.error(ex, 404, "Pass not found", "This account has no pass " + rest + " of type \"" + q.getOrDefault("type", "") + "\"");
            } else {
                JsonObject out = new JsonObject();
                out.add("pass", details(pass));
                ApiServer.json(ex, 200, out);
            }
        } else if (visitors) {
            JsonArray out = new JsonArray();
            for (JsonElement e : saved("visitors", account)) {
                JsonObject v = e.getAsJsonObject();
                if (!starts(v, "lastname", q.get("lastname")) || !starts(v, "name", q.get("firstname")) || !starts(v, "middlename", q.get("middlename"))) continue;
                JsonArray row = new JsonArray();
                row.add(kv("ID", "ID", v.get("id").getAsString()));
                row.add(kv("lastname", "Last name", v.get("lastname").getAsString()));
                row.add(kv("firstname", "First name", v.get("name").getAsString()));
                row.add(kv("middlename", "Middle name", ApiServer.str(v, "middlename")));
                out.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("visitors", out);
            ApiServer.json(ex, 200, o);
        } else if (transports) {
            JsonArray items = new JsonArray();
            for (JsonElement e : page(search(saved("transports", account), q, "plate_number", "brand"), q)) {
                JsonObject t = e.getAsJsonObject();
                JsonObject value = new JsonObject();
                value.addProperty("id", t.get("id").getAsString());
                value.addProperty("plate_number", t.get("plate_number").getAsString());
                value.addProperty("brand", t.get("brand").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("key", "transport");
                item.addProperty("label", "Vehicle");
                item.add("value", value);
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            ApiServer.json(ex, 200, o);
        } else {
            // brands and the requester's notes: the seed's list (the notes with this account's own
            // earlier notes first), narrowed by the search text and paged
            List<String> texts = new ArrayList<>();
            if (notes) {
                for (JsonElement e : passes(account)) {
                    String note = ApiServer.str(e.getAsJsonObject(), "requester_note");
                    if (!note.isEmpty() && !texts.contains(note)) texts.add(note);
                }
            }
            for (JsonElement e : api.seed.getAsJsonArray(notes ? "requester_notes" : "transport_brands")) {
                if (!texts.contains(e.getAsString())) texts.add(e.getAsString());
            }
            JsonArray found = new JsonArray();
            for (String t : texts) {
                if (t.toLowerCase(Locale.ROOT).contains(q.getOrDefault("search", "").toLowerCase(Locale.ROOT))) {
                    JsonObject item = kv(notes ? "requester_note" : "brand", t, t);
                    item.addProperty("type", "string");
                    found.add(item);
                }
            }
            JsonObject o = new JsonObject();
            o.add(notes ? "notes" : "brands", page(found, q));
            ApiServer.json(ex, 200, o);
        }
        return true;
    }

    /** A page of the account's active or passed passes (type active / closed), newest first. */
    private void list(HttpExchange ex, String account, Map<String, String> q) throws IOException {
        String type = q.getOrDefault("type", "");
        if (!type.equals("active") && !type.equals("closed")) {
            ApiServer.error(ex, 400, "Bad request", "type must be active or closed");
            return;
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : passes(account)) {
            if (active(e.getAsJsonObject()) == type.equals("active")) chosen.add(e.getAsJsonObject());
        }
        chosen.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        int size = api.seed.get("pass_page_size").getAsInt();
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++) rows.add(row(chosen.get(i)));
        JsonObject out = new JsonObject();
        out.add("pass", rows);
        JsonArray actions = new JsonArray();
        JsonObject order = action("Order a pass", "create_pass");
        JsonObject params = new JsonObject();
        JsonArray types = new JsonArray();
        for (Map.Entry<String, JsonElement> f : forms().entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("code", f.getKey());
            t.addProperty("title", f.getValue().getAsJsonObject().get("title").getAsString());
            types.add(t);
        }
        params.add("pass_types", types);
        order.add("params", params);
        actions.add(order);
        out.add("actions", actions);
        if (chosen.isEmpty()) {
            JsonObject empty = new JsonObject();
            empty.addProperty("title", type.equals("active") ? "No active passes" : "No passed passes");
            empty.addProperty("subtitle", "");
            empty.addProperty("type", "pass");
            out.add("empty_message", empty);
        }
        ApiServer.json(ex, 200, out);
    }

    /** Checks an order (the part under "single" or "transport") and stores it as a new pass. */
    private void create(HttpExchange ex, String account) throws IOException {
        JsonObject body = ApiServer.body(ex);
        String type = body.has(SINGLE) && body.get(SINGLE).isJsonObject() ? SINGLE : body.has(TRANSPORT) && body.get(TRANSPORT).isJsonObject() ? TRANSPORT : null;
        if (type == null || !forms().has(type)) {
            ApiServer.error(ex, 400, "Pass not ordered", "The order names no pass type this organization issues");
            return;
        }
        JsonObject order = body.getAsJsonObject(type);
        JsonObject details = new JsonObject();
        LocalDate date = null;
        try {
            date = LocalDate.parse(ApiServer.str(order, "date"), DAY);
            if (date.isBefore(LocalDate.now())) details.addProperty("date", "The date must not be before today");
        } catch (DateTimeParseException e) {
            details.addProperty("date", ApiServer.str(order, "date").isEmpty() ? "Give the date" : "The date must be a day (dd.mm.yyyy)");
        }
        if (required(type, "requester_note") && ApiServer.str(order, "requester_note").isBlank()) details.addProperty("requester_note", "Fill in the note");
        JsonObject pass = new JsonObject();
        pass.addProperty("type", type);
        JsonObject saved = null;
        boolean named = flag(order, type.equals(SINGLE) ? "has_fio" : "has_plate");
        String idKey = type.equals(SINGLE) ? "visitors_id" : "transports_id";
        if (named && order.has(idKey) && !order.get(idKey).isJsonNull()) {
            for (JsonElement e : saved(type.equals(SINGLE) ? "visitors" : "transports", account)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(order.get(idKey).getAsString())) saved = e.getAsJsonObject();
            }
            if (saved == null) details.addProperty(idKey, "Not one of this account's saved " + (type.equals(SINGLE) ? "visitors" : "vehicles"));
        }
        String[] fields = type.equals(SINGLE) ? new String[]{"lastname", "name", "middlename"} : new String[]{"plate_number", "brand"};
        for (String f : fields) {
            String value = saved != null ? ApiServer.str(saved, f) : ApiServer.str(order, f).trim();
            if (named && saved == null && value.isEmpty() && required(type, f)) details.addProperty(f, "Fill in this field");
            if (named) pass.addProperty(f, value);
        }
        if (details.size() > 0) {
            JsonObject out = new JsonObject();
            out.addProperty("title", "Pass not ordered");
            out.addProperty("message", "Check the marked fields");
            out.add("details", details);
            ApiServer.json(ex, 422, out);
            return;
        }
        if (named && saved == null && flag(order, type.equals(SINGLE) ? "save_visitor" : "save_transport")) {
            JsonArray list = saved(type.equals(SINGLE) ? "visitors" : "transports", account);
            JsonObject keep = new JsonObject();
            keep.addProperty("id", nextId(list));
            for (String f : fields) keep.addProperty(f, pass.get(f).getAsString());
            list.add(keep);
        }
        long id = 1;
        for (Map.Entry<String, JsonElement> all : api.seed.getAsJsonObject("passes").entrySet()) id = Math.max(id, nextId(all.getValue().getAsJsonArray()));
        pass.addProperty("id", id);
        pass.addProperty("date", date.toString());
        pass.addProperty("date_to", date.toString());
        pass.addProperty("ordered", LocalDate.now().toString());
        if (!ApiServer.str(order, "requester_note").isBlank()) pass.addProperty("requester_note", ApiServer.str(order, "requester_note").trim());
        passes(account).add(pass);
        JsonObject out = new JsonObject();
        out.addProperty("title", "Pass ordered");
        out.addProperty("message", forms().getAsJsonObject(type).get("title").getAsString() + " pass No. " + id + " for " + date.format(DAY) + " is ordered");
        JsonObject d = new JsonObject();
        d.addProperty("pass_id", id);
        out.add("details", d);
        JsonArray actions = new JsonArray();
        actions.add(action("OK", null));
        out.add("actions", actions);
        ApiServer.json(ex, 200, out);
    }

    /** The list row of a pass: the cells the list reads (id with the pass type, owner, type, number, period, status). */
    private JsonArray row(JsonObject pass) {
        JsonArray row = new JsonArray();
        JsonObject id = kv("id", "ID", pass.get("id").getAsString());
        id.add("options", options(null, pass.get("type").getAsString()));
        row.add(id);
        row.add(kv("owner", pass.get("type").getAsString().equals(SINGLE) ? "Visitor" : "Vehicle", owner(pass)));
        row.add(kv("type", "Pass type", forms().getAsJsonObject(pass.get("type").getAsString()).get("title").getAsString()));
        row.add(kv("number", "Number", pass.get("id").getAsString()));
        row.add(kv("period", "valid", period(pass)));
        row.add(status(pass));
        row.add(kv("pass_type", "Kind", pass.get("type").getAsString()));
        return row;
    }

    /** The details of a pass: its type and number (the title), status, period, who or what it is for, the note and when it was ordered. */
    private JsonArray details(JsonObject pass) {
        boolean single = pass.get("type").getAsString().equals(SINGLE);
        JsonArray rows = new JsonArray();
        rows.add(kv("type", "Pass type", forms().getAsJsonObject(pass.get("type").getAsString()).get("title").getAsString()));
        rows.add(kv("number", "Number", pass.get("id").getAsString()));
        rows.add(status(pass));
        rows.add(kv("period", "Valid", period(pass)));
        if (single) {
            rows.add(kv("owner", "Visitor", owner(pass)));
        } else {
            rows.add(kv("plate_number", "Plate number", pass.has("plate_number") ? pass.get("plate_number").getAsString() : "Not given"));
            if (pass.has("brand")) rows.add(kv("brand", "Brand", pass.get("brand").getAsString()));
        }
        if (pass.has("requester_note")) rows.add(kv("requester_note", "Note", pass.get("requester_note").getAsString()));
        rows.add(kv("ordered", "Ordered on", day(pass, "ordered").format(DAY)));
        return rows;
    }

    private JsonObject status(JsonObject pass) {
        boolean active = active(pass);
        JsonObject status = kv("status", "Status", active ? "Active" : "Passed");
        status.add("options", options(active ? "active" : "closed", null));
        return status;
    }

    private static String owner(JsonObject pass) {
        if (pass.get("type").getAsString().equals(SINGLE)) {
            String name = (ApiServer.str(pass, "lastname") + " " + ApiServer.str(pass, "name") + " " + ApiServer.str(pass, "middlename")).trim().replaceAll("\\s+", " ");
            return name.isEmpty() ? "Visitor not named" : name;
        }
        return pass.has("plate_number") ? (pass.get("plate_number").getAsString() + " " + ApiServer.str(pass, "brand")).trim() : "Vehicle without a plate";
    }

    private String period(JsonObject pass) {
        LocalDate from = day(pass, "date"), to = day(pass, "date_to");
        return from.equals(to) ? from.format(DAY) : from.format(DAY) + " - " + to.format(DAY);
    }

    private boolean active(JsonObject pass) {
        return !day(pass, "date_to").isBefore(LocalDate.now());
    }

    /** A stored day; a seeded pass gives its days as days from the day the server started ("from_days", "to_days"; ordered the day before). */
    private LocalDate day(JsonObject pass, String key) {
        if (!pass.has("date")) {
            pass.addProperty("date", started.plusDays(pass.get("from_days").getAsLong()).toString());
            pass.addProperty("date_to", started.plusDays(pass.get("to_days").getAsLong()).toString());
            pass.addProperty("ordered", started.plusDays(pass.get("from_days").getAsLong() - 1).toString());
        }
        return LocalDate.parse(pass.get(key).getAsString());
    }

    private JsonObject find(String account, long id) {
        for (JsonElement e : passes(account)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject forms() {
        return api.seed.getAsJsonObject("pass_forms");
    }

    /** Whether the form of the type marks the field required. */
    private boolean required(String type, String key) {
        for (JsonElement e : forms().getAsJsonObject(type).getAsJsonArray("form")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("key").getAsString().equals(key)) return f.has("required") && f.get("required").getAsBoolean();
        }
        return false;
    }

    private JsonArray passes(String account) {
        return saved("passes", account);
    }

    /** The account's list under the seed entry (an empty list, kept, for an account the seed has none for). */
    private JsonArray saved(String entry, String account) {
        if (!api.seed.has(entry)) api.seed.add(entry, new JsonObject());
        JsonObject all = api.seed.getAsJsonObject(entry);
        if (!all.has(account)) all.add(account, new JsonArray());
        return all.getAsJsonArray(account);
    }

    private static long nextId(JsonArray list) {
        long id = 0;
        for (JsonElement e : list) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        return id + 1;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    /** A visitor's name matches a query when it starts with it (case ignored); no query matches all. */
    private static boolean starts(JsonObject v, String key, String want) {
        return want == null || ApiServer.str(v, key).toLowerCase(Locale.ROOT).startsWith(want.toLowerCase(Locale.ROOT));
    }

    private static JsonArray search(JsonArray list, Map<String, String> q, String... keys) {
        String want = q.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            for (String k : keys) {
                if (ApiServer.str(e.getAsJsonObject(), k).toLowerCase(Locale.ROOT).contains(want)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /** The page of count items (page from 1); without count, all of them. */
    private static JsonArray page(JsonArray list, Map<String, String> q) {
        if (!q.containsKey("count")) return list;
        int count = Integer.parseInt(q.get("count")), page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(list.size(), page * count); i++) out.add(list.get(i));
        return out;
    }

    private static JsonObject kv(String key, String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject options(String status, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("type", type);
        return o;
    }

    private static JsonObject action(String label, String method) {
        JsonObject a = new JsonObject();
        a.addProperty("label", label);
        a.addProperty("disabled", false);
        if (method != null) a.addProperty("method_name", method);
        a.add("params", JsonNull.INSTANCE);
        return a;
    }
}
