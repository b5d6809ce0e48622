package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the API server's appeals and documents endpoints (seed: stubs/api/seed.appeals.json,
 * keys "appeals" and "documents"). Appeals belong to a user and an organization (Organization-Id);
 * each has a department, a type, a theme, a status and a thread of messages with files. Served:
 * the list, an appeal's view with its buttons and message form, the create and edit forms, create,
 * update, add-message, delete, the file upload (multipart part "file") and file download; the
 * organization's documents page by page and each document's file (a small PDF or text file made
 * from the seed's text). Every answer is computed from the in-memory state and the request: the
 * appeal and the files must be the user's, required fields present, options known.
 */
final class Appeals implements ApiServer.Area {
    private static final Pattern VIEW = Pattern.compile("/2\\.0/appeals/view/(\\d+)");
    private static final Pattern UPDATE = Pattern.compile("/2\\.0/appeals/update/(\\d+)");
    private static final Pattern MESSAGE = Pattern.compile("/2\\.0/appeals/add-message/(\\d+)");
    private static final Pattern FILE = Pattern.compile("/2\\.0/appeals/file/(\\d+)");
    private static final Pattern DOCUMENT = Pattern.compile("/2\\.0/documents/file/(\\d+)");
    /** The fields of the create/edit body (object "Appeals") a new appeal needs. */
    private static final String[] REQUIRED = {"departments_id", "appeals_types_id", "theme", "content"};

    private final ApiServer api;
    private final JsonObject state;

    Appeals(ApiServer api) {
        this.api = api;
        this.state = api.seed.has("appeals") ? api.seed.getAsJsonObject("appeals") : new JsonObject();
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        Matcher m;
        if (!path.startsWith("/2.0/appeals") && !path.startsWith("/2.0/documents")) return false;
        JsonObject user = api.sessionUser(ex);
        if (user == null) return true;
        String login = user.get("login").getAsString();
        long org = api.organization(user, ex.getRequestHeaders().getFirst("Organization-Id")).get("id").getAsLong();
        synchronized (state) {
            if (method.equals("GET") && path.equals("/2.0/appeals")) {
                list(ex, login, org);
            } else if (method.equals("GET") && (m = VIEW.matcher(path)).matches()) {
                JsonObject a = appeal(ex, login, org, Long.parseLong(m.group(1)));
                if (a != null) view(ex, a);
            } else if (method.equals("GET") && path.equals("/2.0/appeals/create")) {
                form(ex, null);
            } else if (method.equals("GET") && (m = UPDATE.matcher(path)).matches()) {
                JsonObject a = editable(ex, login, org, Long.parseLong(m.group(1)));
                if (a != null) form(ex, a);
            } else if (method.equals("POST") && path.equals("/2.0/appeals/create")) {
                save(ex, login, org, null);
            } else if (method.equals("POST") && (m = UPDATE.matcher(path)).matches()) {
                JsonObject a = editable(ex, login, org, Long.parseLong(m.group(1)));
                if (a != null) save(ex, login, org, a);
            } else if (method.equals("POST") && (m = MESSAGE.matcher(path)).matches()) {
                JsonObject a = appeal(ex, login, org, Long.parseLong(m.group(1)));
                if (a != null) addMessage(ex, login, a);
            } else if (method.equals("POST") && path.equals("/2.0/appeals/delete")) {
                JsonObject body = ApiServer.body(ex);
                JsonObject a = editable(ex, login, org, body.has("appeals_id") ? body.get("appeals_id").getAsLong() : -1);
                if (a != null) {
                    state.getAsJsonArray("items").remove(a);
                    ApiServer.json(ex, 200, new JsonObject());
                }
            } else if (method.equals("POST") && path.equals("/2.0/appeals/upload")) {
                upload(ex, login);
            } else if (method.equals("GET") && (m = FILE.matcher(path)).matches()) {
                JsonObject f = file(Long.parseLong(m.group(1)));
                if (f == null || !f.get("login").getAsString().equals(login)) {
                    ApiServer.error(ex, 404, "Not found", "No such file");
                } else {
                    bytes(ex, f.get("mime").getAsString(), content(f));
                }
            } else if (method.equals("GET") && path.equals("/2.0/documents")) {
                documents(ex, org);
            } else if (method.equals("GET") && (m = DOCUMENT.matcher(path)).matches()) {
                JsonObject d = document(org, Long.parseLong(m.group(1)));
                if (d == null) {
                    ApiServer.error(ex, 404, "Not found", "No such document");
                } else {
                    String text = d.get("text").getAsString();
                    bytes(ex, d.get("mime_type").getAsString(), d.get("mime_type").getAsString().equals("application/pdf") ? pdf(text) : text.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                return false;
            }
        }
        return true;
    }

    // ---- appeals

    private void list(HttpExchange ex, String login, long org) throws IOException {
        JsonArray data = new JsonArray();
        JsonArray items = state.getAsJsonArray("items");
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject a = items.get(i).getAsJsonObject();
            if (!mine(a, login, org)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", a.get("id").getAsLong());
            row.addProperty("number", a.get("number").getAsLong());
            row.addProperty("created", a.get("created").getAsString());
            JsonObject first = a.getAsJsonArray("messages").get(0).getAsJsonObject();
            row.addProperty("author", first.get("author").getAsString());
            row.addProperty("author_type", first.get("author_type").getAsString());
            row.addProperty("theme", a.get("theme").getAsString());
            row.add("status", status(a));
            row.add("buttons", buttons(a));
            row.addProperty("is_read", a.get("is_read").getAsBoolean());
            data.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        JsonObject add = new JsonObject();
        add.addProperty("text", "New appeal");
        add.addProperty("action", "/appeals/create");
        out.add("addButton", add);
        ApiServer.json(ex, 200, out);
    }

    private void view(HttpExchange ex, JsonObject a) throws IOException {
        a.addProperty("is_read", true);
        JsonObject data = new JsonObject();
        data.addProperty("id", a.get("id").getAsLong());
        data.addProperty("number", a.get("number").getAsLong());
        data.addProperty("department", option("departments", a.get("department").getAsString()));
        data.add("status", status(a));
        data.addProperty("appeals_type", option("types", a.get("type").getAsString()));
        data.addProperty("theme", a.get("theme").getAsString());
        JsonArray messages = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("messages")) {
            JsonObject msg = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            for (String k : new String[] {"id", "author", "author_type", "message", "date", "time"}) out.add(k, msg.get(k));
            JsonArray files = new JsonArray();
            for (JsonElement id : msg.getAsJsonArray("files")) {
                JsonObject f = file(id.getAsLong());
                JsonObject fo = new JsonObject();
                fo.addProperty("id", f.get("id").getAsLong());
                fo.addProperty("title", f.get("title").getAsString());
                fo.addProperty("size", String.valueOf(content(f).length));
                fo.addProperty("extension", ext(f.get("title").getAsString()));
                fo.addProperty("src", base(ex) + "2.0/appeals/file/" + f.get("id").getAsLong());
                files.add(fo);
            }
            out.add("files", files);
            messages.add(out);
        }
        data.add("messages", messages);
        JsonObject parameters = new JsonObject();
        parameters.addProperty("title", "Appeal No. " + a.get("number").getAsLong());
        parameters.add("buttons", buttons(a));
        if (!a.get("status").getAsString().equals("closed")) {
            JsonArray form = new JsonArray();
            form.add(field("textarea", "AppealsMessages[content]", "Message", null, "Write a message"));
            form.add(uploadSlot(ex, "AppealsMessages[files][]"));
            form.add(button("/appeals/add-message/" + a.get("id").getAsLong(), "Send"));
            parameters.add("add_message_form", form);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("parameters", parameters);
        ApiServer.json(ex, 200, out);
    }

    /** The create form, or the edit form of the appeal with its values and its files. */
    private void form(HttpExchange ex, JsonObject a) throws IOException {
        JsonArray form = new JsonArray();
        form.add(select("Appeals[departments_id]", "Department", "departments", a == null ? null : a.get("department").getAsString()));
        form.add(select("Appeals[appeals_types_id]", "Appeal type", "types", a == null ? null : a.get("type").getAsString()));
        form.add(field("text", "Appeals[theme]", "Theme", a == null ? null : a.get("theme").getAsString(), "What is the appeal about"));
        JsonObject first = a == null ? null : a.getAsJsonArray("messages").get(0).getAsJsonObject();
        form.add(field("textarea", "Appeals[content]", "Message", first == null ? null : first.get("message").getAsString(), "Describe the matter"));
        if (first != null) {
            for (JsonElement id : first.getAsJsonArray("files")) {
                JsonObject f = file(id.getAsLong());
                JsonObject item = new JsonObject();
                item.addProperty("type", "file");
                item.addProperty("name", "Appeals[files][]");
                item.addProperty("value", String.valueOf(f.get("id").getAsLong()));
                JsonObject params = new JsonObject();
                params.addProperty("filename", f.get("title").getAsString());
                params.addProperty("filesize", String.valueOf(content(f).length));
                params.addProperty("file-ext", ext(f.get("title").getAsString()));
                item.add("params", params);
                form.add(item);
            }
        }
        form.add(uploadSlot(ex, "Appeals[files][]"));
        form.add(button(a == null ? "/appeals/create" : "/appeals/update/" + a.get("id").getAsLong(), a == null ? "Send" : "Save"));
        JsonObject out = new JsonObject();
        out.add("form", form);
        ApiServer.json(ex, 200, out);
    }

    /** Creates an appeal (a == null) or updates it from the body's "Appeals" object. */
    private void save(HttpExchange ex, String login, long org, JsonObject a) throws IOException {
        JsonObject body = ApiServer.body(ex);
        JsonObject in = body.has("Appeals") && body.get("Appeals").isJsonObject() ? body.getAsJsonObject("Appeals") : new JsonObject();
        for (String k : REQUIRED) {
            if (ApiServer.str(in, k).isBlank()) {
                ApiServer.error(ex, 400, "Validation error", "Field " + k + " is required");
                return;
            }
        }
        if (option("departments", ApiServer.str(in, "departments_id")) == null || option("types", ApiServer.str(in, "appeals_types_id")) == null) {
            ApiServer.error(ex, 400, "Validation error", "Unknown department or appeal type");
            return;
        }
        JsonArray files = files(ex, login, in.get("files"));
        if (files == null) return;
        String now = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        JsonObject first;
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", nextId("items", "id"));
            long number = state.get("nextNumber").getAsLong();
            state.addProperty("nextNumber", number + 1);
            a.addProperty("number", number);
            a.addProperty("login", login);
            a.addProperty("organizationID", org);
            a.addProperty("created", now);
            a.addProperty("status", "new");
            a.addProperty("is_read", true);
            first = new JsonObject();
            first.addProperty("id", nextMessageId());
            first.addProperty("author", author(login));
            first.addProperty("author_type", "user");
            first.addProperty("date", now);
            first.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date()));
            JsonArray messages = new JsonArray();
            messages.add(first);
            a.add("messages", messages);
            state.getAsJsonArray("items").add(a);
        } else {
            first = a.getAsJsonArray("messages").get(0).getAsJsonObject();
        }
        a.addProperty("department", ApiServer.str(in, "departments_id"));
        a.addProperty("type", ApiServer.str(in, "appeals_types_id"));
        a.addProperty("theme", ApiServer.str(in, "theme"));
        first.addProperty("message", ApiServer.str(in, "content"));
        first.add("files", files);
        ApiServer.json(ex, 200, new JsonObject());
    }

    private void addMessage(HttpExchange ex, String login, JsonObject a) throws IOException {
        JsonObject body = ApiServer.body(ex);
        JsonObject in = body.has("AppealsMessages") && body.get("AppealsMessages").isJsonObject() ? body.getAsJsonObject("AppealsMessages") : new JsonObject();
        if (a.get("status").getAsString().equals("closed")) {
            ApiServer.error(ex, 400, "Error", "The appeal is closed");
            return;
        }
        JsonArray files = files(ex, login, in.get("files"));
        if (files == null) return;
        if (ApiServer.str(in, "content").isBlank() && files.isEmpty()) {
            ApiServer.error(ex, 400, "Validation error", "Field content is required");
            return;
        }
        Date now = new Date();
        JsonObject msg = new JsonObject();
        msg.addProperty("id", nextMessageId());
        msg.addProperty("author", author(login));
        msg.addProperty("author_type", "user");
        msg.addProperty("date", new SimpleDateFormat("dd.MM.yyyy").format(now));
        msg.addProperty("time", new SimpleDateFormat("HH:mm").format(now));
        msg.addProperty("message", ApiServer.str(in, "content"));
        msg.add("files", files);
        a.getAsJsonArray("messages").add(msg);
        ApiServer.json(ex, 200, new JsonObject());
    }

    /** Keeps the multipart part "file" as a file of the user; answers the stored file. */
    private void upload(HttpExchange ex, String login) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        byte[] body = ex.getRequestBody().readAllBytes();
        Part part = b.find() ? part(body, b.group(1), "file") : null;
        if (part == null || part.filename == null) {
            ApiServer.error(ex, 400, "Error", "No file in the request");
            return;
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId("files", "id"));
        f.addProperty("login", login);
        f.addProperty("title", part.filename);
        f.addProperty("mime", part.type);
        f.addProperty("base64", java.util.Base64.getEncoder().encodeToString(part.data));
        state.getAsJsonArray("files").add(f);
        JsonObject out = new JsonObject();
        out.addProperty("ID", f.get("id").getAsLong());
        out.addProperty("MimeType", part.type);
        out.addProperty("Filename", part.filename);
        out.addProperty("Title", part.filename);
        out.addProperty("Description", "");
        out.addProperty("Size", part.data.length);
        ApiServer.json(ex, 200, out);
    }

    /** The body's file ids as the user's files, or null after answering an error. */
    private JsonArray files(HttpExchange ex, String login, JsonElement ids) throws IOException {
        JsonArray out = new JsonArray();
        if (ids == null || !ids.isJsonArray()) return out;
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject f = file(id.getAsLong());
            if (f == null || !f.get("login").getAsString().equals(login)) {
                ApiServer.error(ex, 400, "Validation error", "Unknown file " + id);
                return null;
            }
            out.add(f.get("id").getAsLong());
        }
        return out;
    }

    /** The user's appeal in this organization, or null after answering 404. */
    private JsonObject appeal(HttpExchange ex, String login, long org, long id) throws IOException {
        for (JsonElement e : state.getAsJsonArray("items")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsLong() == id && mine(a, login, org)) return a;
        }
        ApiServer.error(ex, 404, "Not found", "No such appeal");
        return null;
    }

    /** The user's appeal while it may still be changed (status "new"), or null after answering. */
    private JsonObject editable(HttpExchange ex, String login, long org, long id) throws IOException {
        JsonObject a = appeal(ex, login, org, id);
        if (a != null && !a.get("status").getAsString().equals("new")) {
            ApiServer.error(ex, 403, "Error", "The appeal is already in work");
            return null;
        }
        return a;
    }

    private static boolean mine(JsonObject a, String login, long org) {
        return a.get("login").getAsString().equals(login) && a.get("organizationID").getAsLong() == org;
    }

    private JsonObject status(JsonObject a) {
        return state.getAsJsonObject("statuses").getAsJsonObject(a.get("status").getAsString());
    }

    /** Edit and delete while the appeal is new. */
    private static JsonArray buttons(JsonObject a) {
        JsonArray buttons = new JsonArray();
        if (a.get("status").getAsString().equals("new")) {
            long id = a.get("id").getAsLong();
            buttons.add(link("Edit", "/appeals/update/" + id));
            buttons.add(link("Delete", "/appeals/delete"));
        }
        return buttons;
    }

    private static JsonObject link(String text, String action) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("action", action);
        return o;
    }

    private String option(String list, String value) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("value").getAsString().equals(value)) return e.getAsJsonObject().get("text").getAsString();
        }
        return null;
    }

    private JsonObject select(String name, String label, String list, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "select");
        o.addProperty("name", name);
        o.addProperty("header", label);
        o.addProperty("label", label);
        if (value != null) o.addProperty("value", value);
        o.add("options", state.getAsJsonArray(list).deepCopy());
        return o;
    }

    private static JsonObject field(String type, String name, String label, String value, String placeholder) {
        JsonObject o = new JsonObject();
        if (type.equals("textarea")) o.addProperty("rows", 4);
        o.addProperty("type", type);
        o.addProperty("name", name);
        if (value != null) o.addProperty("value", value);
        o.addProperty("placeholder", placeholder);
        o.addProperty("header", label);
        o.addProperty("label", label);
        return o;
    }

    private JsonObject uploadSlot(HttpExchange ex, String name) {
        JsonObject params = new JsonObject();
        params.addProperty("names", "Attach a file");
        params.addProperty("mime_types", state.get("mimeTypes").getAsString());
        params.addProperty("storage_url", base(ex) + "2.0/appeals/upload");
        JsonObject o = new JsonObject();
        o.addProperty("type", "file");
        o.addProperty("name", name);
        o.add("params", params);
        return o;
    }

    private static JsonObject button(String action, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("method", "POST");
        o.addProperty("type", "button");
        o.addProperty("name", "submit");
        o.addProperty("text", text);
        o.addProperty("label", text);
        return o;
    }

    private JsonObject file(long id) {
        for (JsonElement e : state.getAsJsonArray("files")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static byte[] content(JsonObject f) {
        return f.has("base64") ? java.util.Base64.getDecoder().decode(f.get("base64").getAsString()) : f.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
    }

    private static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    private String author(String login) {
        for (JsonElement e : api.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("login").getAsString().equals(login) && u.has("name")) return u.get("name").getAsString();
        }
        return login;
    }

    private long nextId(String list, String key) {
        long max = 0;
        for (JsonElement e : state.getAsJsonArray(list)) max = Math.max(max, e.getAsJsonObject().get(key).getAsLong());
        return max + 1;
    }

    private long nextMessageId() {
        long max = 0;
        for (JsonElement a : state.getAsJsonArray("items")) {
            for (JsonElement m : a.getAsJsonObject().getAsJsonArray("messages")) max = Math.max(max, m.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    // ---- documents

    private void documents(HttpExchange ex, long org) throws IOException {
        Map<String, String> q = ApiServer.form(ex.getRequestURI().getRawQuery());
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int size = Integer.parseInt(q.getOrDefault("page_size", "25"));
        if (page < 1 || size < 1) {
            ApiServer.error(ex, 400, "Error", "Wrong page");
            return;
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : api.seed.getAsJsonArray("documents")) {
            if (e.getAsJsonObject().get("organizationID").getAsLong() == org) all.add(e);
        }
        JsonArray docs = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject d = all.get(i).getAsJsonObject();
            String text = d.get("text").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("id", d.get("id").getAsLong());
            o.addProperty("title", d.get("title").getAsString());
            o.addProperty("download_link", base(ex) + "2.0/documents/file/" + d.get("id").getAsLong());
            o.addProperty("mime_type", d.get("mime_type").getAsString());
            o.addProperty("size", d.get("mime_type").getAsString().equals("application/pdf") ? pdf(text).length : text.getBytes(StandardCharsets.UTF_8).length);
            docs.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("documents", docs);
        out.addProperty("total_pages", (all.size() + size - 1) / size);
        ApiServer.json(ex, 200, out);
    }

    private JsonObject document(long org, long id) {
        for (JsonElement e : api.seed.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("id").getAsLong() == id && d.get("organizationID").getAsLong() == org) return d;
        }
        return null;
    }

    /** A one-page PDF showing the text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 40 760 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- HTTP

    /** This server's address as the request reached it, ending in "/". */
    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    private static void bytes(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static final class Part {
        String filename;
        String type = "application/octet-stream";
        byte[] data;
    }

    /** The named part of a multipart/form-data body, or null. */
    private static Part part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String chunk : text.split(Pattern.quote(delimiter))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = chunk.substring(0, headEnd);
            if (!head.contains("name=\"" + name + "\"")) continue;
            Part p = new Part();
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) p.filename = fn.group(1);
            Matcher ct = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(head);
            if (ct.find()) p.type = ct.group(1).trim();
            String data = chunk.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            p.data = data.getBytes(StandardCharsets.ISO_8859_1);
            return p;
        }
        return null;
    }
}
