package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

/**
 * Stand-in for the API server's video camera endpoints (the server can't be had here). State: the
 * seed's "cameras" entry (stubs/api/seed.cameras.json), each organization's camera groups by
 * organization id, each camera a list of typed values (camera_id, public_title, surveillance_area,
 * camera_stream_rtsp or camera_stream_webview). GET /2.0/cameras answers the groups of the
 * request's organization (Organization-Id), with "empty_message" from "camerasEmpty"; GET
 * /2.0/cameras/{id} one camera of that organization (404 for another's). A web stream given as a
 * path is served by this server (GET /cameras/{id}/live.html, the camera's player page) and
 * answered as an address on it.
 * <p>Also the marketplace (the same issue): GET /2.0/marketplace/list answers the seed's
 * "marketplace" (servicesList and the order form), GET /2.0/marketplace/form the form alone, and
 * POST /2.0/marketplace/save checks the order (the form's required fields, known service ids) and
 * keeps it in {@link #orders}. GET /2.0/marketplace/details/{id} answers a service's details: its
 * title and cost from the list, its description and images from the seed's "marketplaceDetails"
 * (404 for a service without them); an image given as a path is an address on this server, which
 * draws it (GET /marketplace/images/{name}.png, a plain picture in the name's colour).
 */
final class Cameras implements ApiServer.Area {
    private final ApiServer api;

    /** The orders sent, each with the user's login. */
    final JsonArray orders = new JsonArray();

    Cameras(ApiServer api) {
        this.api = api;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        if (method.equals("GET") && path.startsWith("/marketplace/images/") && path.endsWith(".png")) {
            picture(ex, path);
        } else if (method.equals("GET") && path.startsWith("/cameras/") && path.endsWith("/live.html")) {
            livePage(ex, path.substring("/cameras/".length(), path.length() - "/live.html".length()));
        } else if (method.equals("GET") && (path.equals("/2.0/cameras") || path.startsWith("/2.0/cameras/"))) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonArray groups = groups(user, ex);
            if (path.equals("/2.0/cameras")) {
                JsonArray list = new JsonArray();
                for (JsonElement g : groups) {
                    JsonObject group = g.getAsJsonObject().deepCopy();
                    for (JsonElement c : group.getAsJsonArray("cameras")) absolute(ex, c.getAsJsonObject());
                    list.add(group);
                }
                JsonObject out = new JsonObject();
                out.add("list", list);
                out.add("empty_message", api.seed.get("camerasEmpty"));
                ApiServer.json(ex, 200, out);
            } else {
                JsonObject camera = find(groups, path.substring("/2.0/cameras/".length()));
                if (camera == null) {
                    ApiServer.error(ex, 404, "Not found", "No such camera");
                } else {
                    ApiServer.json(ex, 200, absolute(ex, camera.deepCopy()));
                }
            }
        } else if (path.startsWith("/2.0/marketplace/")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject market = api.seed.getAsJsonObject("marketplace");
            if (method.equals("GET") && path.equals("/2.0/marketplace/list")) {
                ApiServer.json(ex, 200, market);
            } else if (method.equals("GET") && path.equals("/2.0/marketplace/form")) {
                ApiServer.json(ex, 200, market.get("form"));
            } else if (method.equals("POST") && path.equals("/2.0/marketplace/save")) {
                save(ex, user, market, ApiServer.body(ex));
            } else if (method.equals("GET") && path.startsWith("/2.0/marketplace/details/")) {
                details(ex, market, path.substring("/2.0/marketplace/details/".length()));
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /** Keeps an order whose required fields are filled and whose services are the marketplace's. */
    private void save(HttpExchange ex, JsonObject user, JsonObject market, JsonObject order) throws IOException {
        for (JsonElement f : market.getAsJsonObject("form").getAsJsonArray("fieldGroup").get(1).getAsJsonObject().getAsJsonArray("fields")) {
            JsonObject field = f.getAsJsonObject();
            if (field.has("required") && field.get("required").getAsBoolean() && ApiServer.str(order, field.get("name").getAsString()).isBlank()) {
                ApiServer.error(ex, 400, "Order not sent", "Fill in: " + field.get("title").getAsString());
                return;
            }
        }
        String known = market.getAsJsonObject("servicesList").toString();
        if (order.has("services_ids")) {
            for (JsonElement id : order.getAsJsonArray("services_ids")) {
                if (!known.contains("\"id\":" + id.getAsLong() + ",")) {
                    ApiServer.error(ex, 400, "Order not sent", "No such service: " + id);
                    return;
                }
            }
        }
        JsonObject kept = order.deepCopy();
        kept.addProperty("login", ApiServer.str(user, "login"));
        orders.add(kept);
        JsonObject out = new JsonObject();
        out.addProperty("title", "Order sent");
        out.addProperty("text", "Order No. " + orders.size() + " is accepted; we will call you back");
        out.addProperty("type", "success");
        ApiServer.json(ex, 200, out);
    }

    /** The camera groups of the request's organization (none when the seed has none for it). */
    private JsonArray groups(JsonObject user, HttpExchange ex) {
        String org = api.organization(user, ex.getRequestHeaders().getFirst("Organization-Id")).get("id").getAsString();
        JsonObject all = api.seed.getAsJsonObject("cameras");
        return all != null && all.has(org) ? all.getAsJsonArray(org) : new JsonArray();
    }

    private static JsonObject find(JsonArray groups, String id) {
        for (JsonElement g : groups) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("cameras")) {
                if (id.equals(value(c.getAsJsonObject(), "camera_id"))) return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The camera's value of that type, or null. */
    private static String value(JsonObject camera, String type) {
        for (JsonElement kv : camera.getAsJsonArray("camera")) {
            if (kv.getAsJsonObject().get("type").getAsString().equals(type)) return kv.getAsJsonObject().get("value").getAsString();
        }
        return null;
    }

    /** Turns a web stream given as a path into an address on this server (the request's Host). */
    private static JsonObject absolute(HttpExchange ex, JsonObject camera) {
        for (JsonElement kv : camera.getAsJsonArray("camera")) {
            JsonObject o = kv.getAsJsonObject();
            String v = o.get("value").getAsString();
            if (o.get("type").getAsString().equals("camera_stream_webview") && v.startsWith("/")) {
                o.addProperty("value", "http://" + ex.getRequestHeaders().getFirst("Host") + v);
            }
        }
        return camera;
    }

    /** The player page of a camera with a web stream. */
    private void livePage(HttpExchange ex, String id) throws IOException {
        JsonObject camera = null;
        for (java.util.Map.Entry<String, JsonElement> org : api.seed.getAsJsonObject("cameras").entrySet()) {
            if (camera == null) camera = find(org.getValue().getAsJsonArray(), id);
        }
        if (camera == null || value(camera, "camera_stream_webview") == null) {
            ApiServer.send(ex, 404, "text/html; charset=utf-8", "<html><body>No such stream</body></html>");
        } else {
            ApiServer.send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>" + value(camera, "public_title")
                    + "</h1><p>Live: " + value(camera, "surveillance_area") + "</p></body></html>");
        }
    }

    /** A service's details: the list's title and cost with the seed's description and images. */
    private void details(HttpExchange ex, JsonObject market, String id) throws IOException {
        JsonObject extra = api.seed.getAsJsonObject("marketplaceDetails");
        for (java.util.Map.Entry<String, JsonElement> sub : market.getAsJsonObject("servicesList").getAsJsonObject("subCategories").entrySet()) {
            for (JsonElement c : sub.getValue().getAsJsonObject().getAsJsonArray("category")) {
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("services")) {
                    JsonObject service = s.getAsJsonObject();
                    if (service.get("id").getAsString().equals(id) && extra != null && extra.has(id)) {
                        JsonObject out = extra.getAsJsonObject(id).deepCopy();
                        out.add("title", service.get("title"));
                        out.add("cost", service.get("cost"));
                        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
                        for (JsonElement image : out.getAsJsonArray("images")) {
                            for (String key : new String[] {"preview", "original"}) {
                                String v = image.getAsJsonObject().get(key).getAsString();
                                if (v.startsWith("/")) image.getAsJsonObject().addProperty(key, host + v);
                            }
                        }
                        ApiServer.json(ex, 200, out);
                        return;
                    }
                }
            }
        }
        ApiServer.error(ex, 404, "Not found", "No details for service " + id);
    }

    /** A plain 64x48 PNG filled with a colour taken from the image's name. */
    private static void picture(HttpExchange ex, String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (java.io.OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
