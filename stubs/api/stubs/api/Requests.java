package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the API server's service requests (the server can't be had here): the account's
 * requests with their statuses, the create/edit form, creation and update, feedback on a done
 * request, recall, and the requests' files (upload and download). State lives in memory from
 * seed.requests.json (statuses with the actions each allows, the status of a new and of a recalled
 * request, the action titles, the form, files, requests by account);
 * each answer is computed from it and the request: the session, the account of the Account-Id
 * header (a request or file of another account is not found), the status (edit, recall and
 * feedback only where the status offers them), the required description, uploaded file ids.
 */
final class Requests implements ApiServer.Area {
    private static final Pattern ID = Pattern.compile("/2\\.0/requests/(view|edit|update|feedback|recall|files)/(\\d+)");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final ApiServer api;
    private final JsonArray requests;
    private final JsonArray files;
    private long nextId = 5000;

    Requests(ApiServer api) {
        this.api = api;
        this.requests = api.seed.has("requests") ? api.seed.getAsJsonArray("requests").deepCopy() : new JsonArray();
        this.files = api.seed.has("requestFiles") ? api.seed.getAsJsonArray("requestFiles").deepCopy() : new JsonArray();
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        Matcher m = ID.matcher(path);
        boolean byId = m.matches();
        if (!path.equals("/2.0/requests") && !path.equals("/2.0/requests/create") && !path.equals("/2.0/requests/files") && !byId) return false;
        JsonObject user = api.sessionUser(ex);
        if (user == null) return true;
        long account = api.account(user, ex).get("ID").getAsLong();
        String what = byId ? m.group(1) : path.substring("/2.0/".length());
        synchronized (this) {
            if (method.equals("GET") && what.equals("requests")) {
                list(ex, account);
            } else if (method.equals("GET") && what.equals("requests/create")) {
                JsonObject data = new JsonObject();
                data.add("form", form(null, "Create"));
                JsonObject out = new JsonObject();
                out.add("data", data);
                ApiServer.json(ex, 200, out);
            } else if (method.equals("POST") && what.equals("requests")) {
                create(ex, user, account);
            } else if (method.equals("POST") && what.equals("requests/files")) {
                upload(ex, account);
            } else if (byId && what.equals("files") && method.equals("GET")) {
                download(ex, account, Long.parseLong(m.group(2)));
            } else if (byId) {
                JsonObject request = find(account, Long.parseLong(m.group(2)));
                if (request == null) {
                    ApiServer.error(ex, 404, "Not found", "Request not found");
                } else if (method.equals("GET") && what.equals("view")) {
                    ApiServer.json(ex, 200, details(request));
                } else if (method.equals("GET") && what.equals("edit")) {
                    if (!allows(request, "edit")) {
                        ApiServer.error(ex, 403, "Error", "The request can no longer be edited");
                    } else {
                        JsonObject data = new JsonObject();
                        data.add("form", form(request, "Save"));
                        JsonObject out = new JsonObject();
                        out.add("data", data);
                        ApiServer.json(ex, 200, out);
                    }
                } else if (method.equals("POST") && what.equals("update")) {
                    update(ex, account, request);
                } else if (method.equals("POST") && what.equals("feedback")) {
                    feedback(ex, request);
                } else if (method.equals("POST") && what.equals("recall")) {
                    recall(ex, request);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    private void list(HttpExchange ex, long account) throws IOException {
        JsonArray data = new JsonArray();
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject r = requests.get(i).getAsJsonObject();
            if (r.get("account").getAsLong() != account) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[] {"id", "title", "request_date", "description", "requester"}) row.add(key, r.get(key));
            row.add("status", status(r));
            data.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("addButton", button("requests/create", "GET", "Create request"));
        ApiServer.json(ex, 200, out);
    }

    /** The request's details as the app reads them (top-level fields, status, parameters with the status's actions, files). */
    private JsonObject details(JsonObject r) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"id", "title", "request_date", "description", "requester", "wish_date", "wish_time_from", "wish_time_to",
                "deffered_to", "execute_date", "execute_date_from", "execute_date_to", "control"}) {
            if (r.has(key)) out.add(key, r.get(key));
        }
        out.add("answer", r.has("answer") ? r.get("answer") : new JsonObject());
        out.add("status", status(r));
        JsonArray buttons = new JsonArray();
        for (JsonElement a : statusOf(r).getAsJsonArray("actions")) {
            if (allows(r, a.getAsString())) buttons.add(button(a.getAsString(), "POST", api.seed.getAsJsonObject("requestActions").get(a.getAsString()).getAsString()));
        }
        JsonObject parameters = new JsonObject();
        parameters.addProperty("title", r.get("title").getAsString());
        parameters.add("buttons", buttons);
        out.add("parameters", parameters);
        JsonArray list = new JsonArray();
        for (JsonElement id : r.getAsJsonArray("files")) {
            JsonObject f = file(id.getAsLong());
            JsonObject item = new JsonObject();
            item.addProperty("id", f.get("id").getAsLong());
            item.addProperty("title", f.get("title").getAsString());
            item.addProperty("size", size(bytes(f).length));
            item.addProperty("ext", ext(f.get("title").getAsString()));
            item.addProperty("url", "/2.0/requests/files/" + f.get("id").getAsLong());
            list.add(item);
        }
        JsonObject filesOut = new JsonObject();
        filesOut.add("data", list);
        out.add("files", filesOut);
        return out;
    }

    /** The form's items; for a request being edited, with its values and its attached files. */
    private JsonArray form(JsonObject r, String buttonText) {
        JsonArray form = new JsonArray();
        for (JsonElement e : api.seed.getAsJsonArray("requestForm")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String name = item.get("name").getAsString();
            if (r != null && r.has(name) && !item.get("type").getAsString().equals("file")) item.add("value", r.get(name));
            form.add(item);
            if (r != null && item.get("type").getAsString().equals("file")) {
                for (JsonElement id : r.getAsJsonArray("files")) {
                    JsonObject f = file(id.getAsLong());
                    JsonObject attached = new JsonObject();
                    attached.addProperty("type", "file");
                    attached.addProperty("name", name);
                    attached.addProperty("value", String.valueOf(f.get("id").getAsLong()));
                    JsonObject params = new JsonObject();
                    params.addProperty("filename", f.get("title").getAsString());
                    params.addProperty("filesize", size(bytes(f).length));
                    params.addProperty("file-ext", ext(f.get("title").getAsString()));
                    attached.add("params", params);
                    form.add(attached);
                }
            }
        }
        form.add(button(r == null ? "requests" : "requests/update/" + r.get("id").getAsLong(), "POST", buttonText));
        return form;
    }

    private void create(HttpExchange ex, JsonObject user, long account) throws IOException {
        JsonObject body = ApiServer.body(ex);
        String problem = check(body, account, null);
        if (problem != null) {
            ApiServer.error(ex, 400, "Error", problem);
            return;
        }
        long id = ++nextId;
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("account", account);
        r.addProperty("title", "Request No. " + id);
        r.addProperty("request_date", LocalDate.now().format(DATE));
        r.addProperty("requester", user.get("login").getAsString());
        r.add("status", api.seed.get("requestNewStatus"));
        r.add("files", new JsonArray());
        apply(r, body);
        requests.add(r);
        ApiServer.json(ex, 200, new JsonObject());
    }

    private void update(HttpExchange ex, long account, JsonObject r) throws IOException {
        JsonObject body = ApiServer.body(ex);
        String problem = allows(r, "edit") ? check(body, account, r) : "The request can no longer be edited";
        if (problem != null) {
            ApiServer.error(ex, 400, "Error", problem);
            return;
        }
        apply(r, body);
        ApiServer.json(ex, 200, new JsonObject());
    }

    /** What is wrong with a create/update body, or null: the description is required, files must be this account's. */
    private String check(JsonObject body, long account, JsonObject r) {
        if (ApiServer.str(body, "description").isBlank()) return "Fill in the description";
        if (body.has("files") && body.get("files").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("files")) {
                JsonObject f = file(id.getAsLong());
                if (f == null || f.get("account").getAsLong() != account) return "File " + id + " not found";
            }
        }
        return null;
    }

    private static void apply(JsonObject r, JsonObject body) {
        for (String key : new String[] {"description", "mobile_phone", "cell_phone", "home_phone", "work_phone"}) r.addProperty(key, ApiServer.str(body, key));
        if (body.has("files") && body.get("files").isJsonArray()) r.add("files", body.getAsJsonArray("files").deepCopy());
    }

    private void feedback(HttpExchange ex, JsonObject r) throws IOException {
        JsonObject body = ApiServer.body(ex);
        int rating = body.has("rating") ? body.get("rating").getAsInt() : 0;
        if (!allows(r, "feedback")) {
            ApiServer.error(ex, 400, "Error", "The request can't be rated");
        } else if (rating < 1 || rating > 5) {
            ApiServer.error(ex, 400, "Error", "Choose a rating from 1 to 5");
        } else {
            JsonObject control = new JsonObject();
            control.addProperty("executed", r.has("execute_date") ? r.get("execute_date").getAsString() : LocalDate.now().format(DATE));
            control.addProperty("rating", rating);
            control.addProperty("comment", ApiServer.str(body, "comment"));
            r.add("control", control);
            ApiServer.json(ex, 200, new JsonObject());
        }
    }

    private void recall(HttpExchange ex, JsonObject r) throws IOException {
        String reason = ApiServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getOrDefault("answer", "");
        if (!allows(r, "refuse")) {
            ApiServer.error(ex, 400, "Error", "The request can't be recalled in status " + statusOf(r).get("title").getAsString());
        } else if (reason.isBlank()) {
            ApiServer.error(ex, 400, "Error", "Give the reason of the recall");
        } else {
            r.add("status", api.seed.get("requestRecalledStatus"));
            JsonObject answer = new JsonObject();
            answer.addProperty("title", "Recall reason");
            answer.addProperty("text", reason);
            r.add("answer", answer);
            ApiServer.json(ex, 200, new JsonObject());
        }
    }

    /** A multipart upload of one part "file": stored for the account, answered as the app's File model. */
    private void upload(HttpExchange ex, long account) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (b < 0) {
            ApiServer.error(ex, 400, "Error", "Expected a multipart body");
            return;
        }
        String boundary = "--" + type.substring(b + "boundary=".length()).replace("\"", "");
        for (String part : raw.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"file\"")) continue;
            String headers = part.substring(0, head);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher mime = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            JsonObject f = new JsonObject();
            f.addProperty("id", ++nextId);
            f.addProperty("account", account);
            f.addProperty("title", name.find() ? name.group(1) : "file");
            f.addProperty("mime", mime.find() ? mime.group(1) : "application/octet-stream");
            f.addProperty("base64", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
            files.add(f);
            JsonObject out = new JsonObject();
            out.addProperty("ID", f.get("id").getAsLong());
            out.addProperty("MimeType", f.get("mime").getAsString());
            out.addProperty("Filename", f.get("title").getAsString());
            out.addProperty("Title", f.get("title").getAsString());
            out.addProperty("Description", "");
            out.addProperty("Size", bytes(f).length);
            ApiServer.json(ex, 200, out);
            return;
        }
        ApiServer.error(ex, 400, "Error", "No file in the upload");
    }

    private void download(HttpExchange ex, long account, long id) throws IOException {
        JsonObject f = file(id);
        if (f == null || f.get("account").getAsLong() != account) {
            ApiServer.error(ex, 404, "Not found", "File not found");
            return;
        }
        byte[] b = bytes(f);
        ex.getResponseHeaders().set("Content-Type", f.get("mime").getAsString());
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private JsonObject find(long account, long id) {
        for (JsonElement e : requests) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsLong() == id && r.get("account").getAsLong() == account) return r;
        }
        return null;
    }

    private JsonObject file(long id) {
        for (JsonElement e : files) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject statusOf(JsonObject r) {
        for (JsonElement e : api.seed.getAsJsonArray("requestStatuses")) {
            if (e.getAsJsonObject().get("id").getAsLong() == r.get("status").getAsLong()) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no status " + r.get("status"));
    }

    private JsonObject status(JsonObject r) {
        JsonObject s = statusOf(r).deepCopy();
        s.remove("actions");
        return s;
    }

    /** Whether the request's status offers the action now (feedback only while there is none). */
    private boolean allows(JsonObject r, String action) {
        boolean offered = false;
        for (JsonElement a : statusOf(r).getAsJsonArray("actions")) offered |= a.getAsString().equals(action);
        return offered && !(action.equals("feedback") && r.has("control") && !(r.get("control") instanceof JsonNull));
    }

    private static JsonObject button(String action, String method, String text) {
        JsonObject b = new JsonObject();
        b.addProperty("type", "button");
        b.addProperty("action", action);
        b.addProperty("method", method);
        b.addProperty("name", action);
        b.addProperty("text", text);
        b.addProperty("label", text);
        return b;
    }

    private static byte[] bytes(JsonObject f) {
        return f.has("base64") ? Base64.getDecoder().decode(f.get("base64").getAsString()) : f.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
    }

    private static String size(int n) {
        return n < 1024 ? n + " B" : String.format(java.util.Locale.ROOT, "%.1f KB", n / 1024.0);
    }

    private static String ext(String title) {
        int dot = title.lastIndexOf('.');
        return dot < 0 ? "" : title.substring(dot + 1);
    }
}
