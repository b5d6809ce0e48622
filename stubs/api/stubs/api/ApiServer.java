package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API server and its sign-in page, which can't be had here. A small HTTP
 * server on 127.0.0.1 that answers only the endpoints the app calls. Its state lives in memory,
 * loaded from a seed file (stubs/api/seed.json: users with passwords, organizations with their
 * menus, accounts, the current and critical app versions); each answer is computed from that
 * state and the request: credentials are checked, session ids and tokens are issued and checked
 * (Session-Id header), the organization comes from the Organization-Id header.
 * Errors answer as the app reads them: a JSON body with "title" and "message".
 * The sign-in and start endpoints are here; each job area's endpoints are in a class of its own
 * beside this one (AREAS), with its seed entries in stubs/api/seed.{area}.json.
 *
 * Run alone: java -cp target/test-classes:$(cat target/deps-classpath.txt) stubs.api.ApiServer [port] [seed]
 */
public final class ApiServer {
    /** The session error texts the app treats as "session lost" (SelratraException.SESSION_ID_ERROR). */
    static final String SESSION_NOT_FOUND = "Session ID not be found";
    static final String SESSION_EMPTY = "Session-Id not be empty";

    /** The job areas' endpoint classes (stubs.api.{name}, made with this server), tried in turn. */
    private static final String[] AREAS = {"News", "Accounts", "Settings", "Meters", "Receipts", "Appeals", "Requests", "Votes", "Passes", "Cameras", "Estate"};

    /** One job area's endpoints: answers a request it serves and returns true, else false. */
    interface Area {
        boolean handle(HttpExchange ex, String method, String path) throws IOException;

        /** Sets the badges of this area's items in the user's menu (a copy), from its state. */
        default void badges(JsonObject user, HttpExchange ex, JsonArray menu) {}
    }

    final JsonObject seed;
    private final List<Area> areas = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();   // session id -> user
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();     // token -> user
    /** Device tokens registered for push, by session user login. */
    final Map<String, String> devices = new ConcurrentHashMap<>();
    /** What was answered, a line a request: method, path and query, status, and a POST's body on one line. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public ApiServer(JsonObject seed) {
        this.seed = seed;
        for (String name : AREAS) {
            try {
                areas.add((Area) Class.forName("stubs.api." + name).getDeclaredConstructor(ApiServer.class).newInstance(this));
            } catch (ClassNotFoundException e) {
                // that area's endpoints are not served yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static ApiServer fromFile(Path seedFile) throws IOException {
        return new ApiServer(seed(seedFile));
    }

    /** The seed file with the top-level entries of each seed.{area}.json beside it added. */
    public static JsonObject seed(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        List<Path> parts = new ArrayList<>();
        try (DirectoryStream<Path> found = Files.newDirectoryStream(seedFile.toAbsolutePath().getParent(), "seed.*.json")) {
            found.forEach(parts::add);
        }
        parts.sort(null);
        for (Path part : parts) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(part)).getAsJsonObject().entrySet()) seed.add(e.getKey(), e.getValue());
        }
        return seed;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::logged);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Ends every session (what a server-side expiry does); tokens stay valid for remakeSessionID. */
    public void expireSessions() {
        sessions.clear();
    }

    /** Ends one session (logout). */
    void endSession(String id) {
        if (id != null) sessions.remove(id);
    }

    /** Removes the user with its sessions and tokens (account deletion). */
    void removeUser(JsonObject user) {
        seed.getAsJsonArray("users").remove(user);
        sessions.values().removeIf(u -> u == user);
        tokens.values().removeIf(u -> u == user);
        devices.remove(user.get("login").getAsString());
    }

    private void logged(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        ex.setStreams(new ByteArrayInputStream(body), null);
        try {
            handle(ex);
        } finally {
            String text = new String(body, StandardCharsets.UTF_8).replaceAll("\\s+", " ").trim();
            if (text.length() > 300) text = text.substring(0, 300) + "...";
            String query = ex.getRequestURI().getRawQuery();
            log.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + (query != null ? "?" + query : "") + " "
                    + ex.getResponseCode() + (ex.getRequestMethod().equals("POST") && !text.isEmpty() ? " " + text : ""));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            if (method.equals("GET") && path.startsWith("/2.0/version/")) {
                JsonObject v = seed.getAsJsonObject("version");
                JsonObject out = new JsonObject();
                out.addProperty("current_version", v.get("current").getAsString());
                out.addProperty("critical_version", v.get("critical").getAsString());
                json(ex, 200, out);
            } else if (method.equals("POST") && path.equals("/2.0/authentication")) {
                JsonObject body = body(ex);
                JsonObject user = findUser(str(body, "login"), str(body, "password"));
                if (user == null) {
                    error(ex, 400, "Authorization error", "Wrong login or password");
                } else {
                    json(ex, 200, login(user));
                }
            } else if (method.equals("POST") && path.equals("/2.0/remakeSessionID")) {
                JsonObject user = tokens.get(str(body(ex), "token"));
                if (user == null) {
                    error(ex, 401, "Authorization error", "User is not logged in");
                } else {
                    JsonObject out = new JsonObject();
                    out.addProperty("sessionID", newSession(user));
                    json(ex, 200, out);
                }
            } else if (method.equals("GET") && path.equals("/2.0/menu")) {
                JsonObject user = sessionUser(ex);
                if (user != null) {
                    JsonObject out = new JsonObject();
                    JsonArray menu = organization(user, ex.getRequestHeaders().getFirst("Organization-Id")).getAsJsonArray("menu").deepCopy();
                    for (Area a : areas) a.badges(user, ex, menu);
                    out.add("menu", menu);
                    json(ex, 200, out);
                }
            } else if (method.equals("POST") && path.equals("/2.0/device-registration/register")) {
                JsonObject user = sessionUser(ex);
                if (user != null) {
                    String deviceToken = str(body(ex), "device_token");
                    if (deviceToken.isEmpty()) {
                        error(ex, 400, "Error", "Token not be empty");
                    } else {
                        devices.put(user.get("login").getAsString(), deviceToken);
                        json(ex, 200, new JsonObject());
                    }
                }
            } else if (method.equals("GET") && path.equals("/2.0/profile/accounts")) {
                JsonObject user = sessionUser(ex);
                if (user != null) {
                    JsonObject out = new JsonObject();
                    out.add("accounts", accounts(user));
                    json(ex, 200, out);
                }
            } else if (method.equals("GET") && path.equals("/2.0/organization")) {
                JsonObject user = sessionUser(ex);
                if (user != null) {
                    JsonObject org = organization(user, ex.getRequestHeaders().getFirst("Organization-Id"));
                    JsonArray cells = new JsonArray();
                    // the short name under the label the app's tech-support mail looks for; contacts from seed.estate.json
                    cells.add(cell("name", "Краткое название организации", org.get("name").getAsString()));
                    cells.add(cell("address", "Address", org.get("address").getAsString()));
                    JsonObject contacts = seed.getAsJsonObject("organizationContacts");
                    if (contacts != null && contacts.has(org.get("id").getAsString())) cells.addAll(contacts.getAsJsonArray(org.get("id").getAsString()));
                    JsonObject out = new JsonObject();
                    out.add("cells", cells);
                    json(ex, 200, out);
                }
            } else if (path.equals("/oauth2/auth")) {
                signInPage(ex, method);
            } else if (!area(ex, method, path)) {
                error(ex, 404, "Not found", "No such endpoint: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            error(ex, 400, "Bad request", String.valueOf(e.getMessage()));
        }
    }

    private boolean area(HttpExchange ex, String method, String path) throws IOException {
        for (Area a : areas) if (a.handle(ex, method, path)) return true;
        return false;
    }

    /**
     * The sign-in service's stand-in: GET shows a login form, POST checks the credentials and
     * redirects to redirect_uri with an access token it issues in the fragment (response_type=token).
     */
    private void signInPage(HttpExchange ex, String method) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        if (method.equals("POST")) q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String redirect = q.getOrDefault("redirect_uri", "");
        if (method.equals("POST")) {
            JsonObject user = findUser(q.getOrDefault("login", ""), q.getOrDefault("password", ""));
            if (user != null && !redirect.isEmpty()) {
                String token = login(user).get("token").getAsString();
                ex.getResponseHeaders().add("Location", redirect + "#access_token=" + enc(token)
                        + "&token_type=bearer&state=" + enc(q.getOrDefault("state", "")));
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            }
        }
        String html = "<html><body><h1>Sign in</h1>" + (method.equals("POST") ? "<p>Wrong login or password</p>" : "")
                + "<form method='post'>"
                + "<input type='hidden' name='redirect_uri' value='" + redirect.replace("'", "&#39;") + "'>"
                + "<input type='hidden' name='state' value='" + q.getOrDefault("state", "").replace("'", "&#39;") + "'>"
                + "<input name='login'><input name='password' type='password'><button>Sign in</button></form></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    /** Issues a token and a session for the user; the answer of POST /2.0/authentication. */
    JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("sessionID", newSession(user));
        out.add("accounts", accounts(user));
        return out;
    }

    /** The user's accounts, each with its organization's name and address. */
    JsonArray accounts(JsonObject user) {
        JsonArray accounts = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonObject org = organizationById(a.get("organizationID").getAsLong());
            a.addProperty("address", org.get("address").getAsString());
            a.addProperty("organizationName", org.get("name").getAsString());
            accounts.add(a);
        }
        return accounts;
    }

    private static JsonObject cell(String type, String text, String detailText) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("text", text);
        c.addProperty("detailText", detailText);
        return c;
    }

    private String newSession(JsonObject user) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, user);
        return id;
    }

    /** The user of the request's Session-Id, or null after answering the session error. */
    JsonObject sessionUser(HttpExchange ex) throws IOException {
        String id = ex.getRequestHeaders().getFirst("Session-Id");
        if (id == null || id.isEmpty()) {
            error(ex, 401, "Authorization error", SESSION_EMPTY);
            return null;
        }
        JsonObject user = sessions.get(id);
        if (user == null) error(ex, 401, "Authorization error", SESSION_NOT_FOUND);
        return user;
    }

    private JsonObject findUser(String login, String password) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("login").getAsString().equals(login) && u.get("password").getAsString().equals(password)) return u;
        }
        return null;
    }

    /** The user's account named by the request's Account-Id header, else the user's first. */
    JsonObject account(JsonObject user, HttpExchange ex) {
        JsonArray accounts = user.getAsJsonArray("accounts");
        for (JsonElement e : accounts) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(ex.getRequestHeaders().getFirst("Account-Id"))) return e.getAsJsonObject();
        }
        return accounts.get(0).getAsJsonObject();
    }

    /** The organization named by the header when it is one of the user's, else the user's first. */
    JsonObject organization(JsonObject user, String header) {
        JsonArray accounts = user.getAsJsonArray("accounts");
        long id = accounts.get(0).getAsJsonObject().get("organizationID").getAsLong();
        for (JsonElement e : accounts) {
            long org = e.getAsJsonObject().get("organizationID").getAsLong();
            if (String.valueOf(org).equals(header)) id = org;
        }
        return organizationById(id);
    }

    JsonObject organizationById(long id) {
        for (JsonElement e : seed.getAsJsonArray("organizations")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new IllegalStateException("seed has no organization " + id);
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static void error(HttpExchange ex, int code, String title, String message) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("title", title);
        out.addProperty("message", message);
        json(ex, code, out);
    }

    static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", new Gson().toJson(body));
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/api/seed.json");
        System.out.println("API stand-in at " + fromFile(seedFile).start(port));
    }
}
