package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Stand-in for the API server's meter endpoints (the server can't be had here): the meters list
 * (GET /2.0/meters, GET /2.0/reduced-meters), sending readings (POST of the same paths), their
 * history (.../history) and the consumption (GET /2.0/meters/consumption). State: the seed's
 * "meters" entry (stubs/api/seed.meters.json), each account's meters by account ID, each meter with
 * its tariffs and its readings (tariff id, value, date). A reading sent is kept for the current
 * month (one a tariff a month, a later one replaces it); the list shows this month's reading as the
 * value and, in the details, when it was sent and the last earlier one; history and consumption are computed from the
 * readings (consumption: the difference from the previous reading of the same tariff).
 * A send is checked as a server would: the meter and tariff belong to the request's account (else
 * 400), the value is a number and not below the previous reading, and at least one reading is given
 * (else 422, unprocessable entity).
 */
final class Meters implements ApiServer.Area {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private final ApiServer api;

    Meters(ApiServer api) {
        this.api = api;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        boolean reduced = path.startsWith("/2.0/reduced-meters");
        if (!reduced && !path.startsWith("/2.0/meters")) return false;
        String rest = path.substring(reduced ? "/2.0/reduced-meters".length() : "/2.0/meters".length());
        boolean list = rest.isEmpty(), history = rest.equals("/history"), consumption = !reduced && rest.equals("/consumption");
        if (!(method.equals("GET") && (list || history || consumption)) && !(method.equals("POST") && list)) return false;
        JsonObject user = api.sessionUser(ex);
        if (user == null) return true;
        JsonObject account = api.account(user, ex);
        JsonArray meters = meters(account);
        if (method.equals("POST")) {
            send(ex, meters, reduced);
        } else if (list) {
            ApiServer.json(ex, 200, list(account, meters, reduced));
        } else {
            ApiServer.json(ex, 200, history(meters, consumption));
        }
        return true;
    }

    /** The account's meters (an empty list, kept, for an account the seed has none for). */
    private JsonArray meters(JsonObject account) {
        if (!api.seed.has("meters")) api.seed.add("meters", new JsonObject());
        JsonObject all = api.seed.getAsJsonObject("meters");
        String id = account.get("ID").getAsString();
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    private JsonObject list(JsonObject account, JsonArray meters, boolean reduced) {
        YearMonth now = YearMonth.now();
        JsonArray out = new JsonArray();
        for (JsonElement e : meters) {
            JsonObject m = e.getAsJsonObject();
            JsonArray values = new JsonArray();
            for (JsonElement t : m.getAsJsonArray("tariffs")) {
                int bet = t.getAsJsonObject().get("id").getAsInt();
                JsonObject current = latest(m, bet, now, true), last = latest(m, bet, now, false);
                JsonObject v = new JsonObject();
                if (reduced) {
                    v.addProperty("bet", String.valueOf(bet));
                } else {
                    v.addProperty("systemCatalogBetID", bet);
                }
                v.addProperty("title", t.getAsJsonObject().get("title").getAsString());
                if (current == null) {
                    v.add("value", JsonNull.INSTANCE);
                } else if (reduced) {
                    v.addProperty("value", text(current.get("value").getAsDouble()));
                } else {
                    v.addProperty("value", current.get("value").getAsDouble());
                }
                String lastText = last == null ? null : "Last reading " + text(last.get("value").getAsDouble())
                        + " on " + LocalDate.parse(last.get("date").getAsString()).format(DAY);
                v.addProperty("details", current == null ? lastText : "Sent on " + LocalDate.parse(current.get("date").getAsString()).format(DAY)
                        + (lastText == null ? "" : "; " + lastText.substring(0, 1).toLowerCase(Locale.ROOT) + lastText.substring(1)));
                values.add(v);
            }
            JsonObject o = new JsonObject();
            for (String key : new String[]{"ID", "type", "number", "unit"}) o.add(key, m.get(key));
            o.addProperty("lock", false);
            if (reduced) {
                o.add("footer", JsonNull.INSTANCE);
            } else {
                o.addProperty("lockType", "");
                o.add("lockMessages", JsonNull.INSTANCE);
                o.add("requestButton", title(""));
                o.add("appealsButton", title(""));
            }
            o.add("values", values);
            out.add(o);
        }
        JsonObject response = new JsonObject();
        response.add("messages", new JsonArray());
        response.add("meters", out);
        if (!reduced) {
            JsonObject requestData = new JsonObject();
            requestData.addProperty("description", "Meters of account " + account.get("account").getAsString());
            JsonObject appealsData = new JsonObject();
            appealsData.addProperty("typeId", 0);
            appealsData.addProperty("theme", "Meter readings");
            appealsData.addProperty("message", "");
            response.add("requestData", requestData);
            response.add("appealsData", appealsData);
        }
        return response;
    }

    /** Checks every reading sent, then keeps them all for this month, or answers the first fault and keeps none. */
    private void send(HttpExchange ex, JsonArray meters, boolean reduced) throws IOException {
        JsonObject body = ApiServer.body(ex);
        YearMonth now = YearMonth.now();
        List<Object[]> accepted = new ArrayList<>();
        JsonArray sent = body.has("meters") && body.get("meters").isJsonArray() ? body.getAsJsonArray("meters") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject posted = e.getAsJsonObject();
            JsonObject meter = find(meters, ApiServer.str(posted, "ID"));
            if (meter == null) {
                ApiServer.error(ex, 400, "Readings not accepted", "Meter " + ApiServer.str(posted, "ID") + " is not one of this account's meters");
                return;
            }
            JsonArray values = posted.has("values") && posted.get("values").isJsonArray() ? posted.getAsJsonArray("values") : new JsonArray();
            for (JsonElement ve : values) {
                JsonObject v = ve.getAsJsonObject();
                String betText = ApiServer.str(v, reduced ? "bet" : "systemCatalogBetID");
                JsonObject tariff = null;
                for (JsonElement t : meter.getAsJsonArray("tariffs")) {
                    if (t.getAsJsonObject().get("id").getAsString().equals(betText)) tariff = t.getAsJsonObject();
                }
                if (tariff == null) {
                    ApiServer.error(ex, 400, "Readings not accepted", "Meter " + meter.get("number").getAsString() + " has no tariff " + betText);
                    return;
                }
                JsonElement value = v.get("newValue");
                if (value == null || value.isJsonNull()) continue;
                if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
                    ApiServer.error(ex, 422, "Readings not accepted", "The reading of meter " + meter.get("number").getAsString() + " must be a number");
                    return;
                }
                int bet = tariff.get("id").getAsInt();
                JsonObject last = latest(meter, bet, now, false);
                if (last != null && value.getAsDouble() < last.get("value").getAsDouble()) {
                    ApiServer.error(ex, 422, "Readings not accepted", "The reading of meter " + meter.get("number").getAsString()
                            + " (" + tariff.get("title").getAsString() + ") is less than the previous one, " + text(last.get("value").getAsDouble()));
                    return;
                }
                accepted.add(new Object[]{meter, bet, value.getAsDouble()});
            }
        }
        if (accepted.isEmpty()) {
            ApiServer.error(ex, 422, "Readings not accepted", "Enter at least one reading");
            return;
        }
        for (Object[] a : accepted) {
            JsonObject meter = (JsonObject) a[0];
            int bet = (Integer) a[1];
            JsonArray readings = meter.getAsJsonArray("readings");
            for (int i = readings.size() - 1; i >= 0; i--) {
                JsonObject r = readings.get(i).getAsJsonObject();
                if (r.get("bet").getAsInt() == bet && YearMonth.from(LocalDate.parse(r.get("date").getAsString())).equals(now)) readings.remove(i);
            }
            JsonObject reading = new JsonObject();
            reading.addProperty("bet", bet);
            reading.addProperty("value", (Double) a[2]);
            reading.addProperty("date", LocalDate.now().toString());
            readings.add(reading);
        }
        ApiServer.json(ex, 200, new JsonObject());
    }

    /**
     * History (every reading) or consumption (the readings that have an earlier one to differ
     * from), by year, newest year first; each year holds the meters with readings in it, each
     * reading with its flow, the difference from the previous reading of the same tariff.
     */
    private JsonObject history(JsonArray meters, boolean consumption) {
        TreeSet<String> years = new TreeSet<>((a, b) -> b.compareTo(a));
        JsonObject counters = new JsonObject();
        for (JsonElement e : meters) {
            JsonObject m = e.getAsJsonObject();
            List<JsonObject> readings = new ArrayList<>();
            for (JsonElement r : m.getAsJsonArray("readings")) readings.add(r.getAsJsonObject());
            readings.sort((a, b) -> {
                int byDate = a.get("date").getAsString().compareTo(b.get("date").getAsString());
                return byDate != 0 ? byDate : Integer.compare(a.get("bet").getAsInt(), b.get("bet").getAsInt());
            });
            for (int i = 0; i < readings.size(); i++) {
                JsonObject r = readings.get(i);
                Double previous = null;
                for (int j = i - 1; j >= 0 && previous == null; j--) {
                    if (readings.get(j).get("bet").getAsInt() == r.get("bet").getAsInt()) previous = readings.get(j).get("value").getAsDouble();
                }
                if (consumption && previous == null) continue;
                LocalDate date = LocalDate.parse(r.get("date").getAsString());
                String year = String.valueOf(date.getYear());
                years.add(year);
                if (!counters.has(year)) {
                    JsonObject y = new JsonObject();
                    y.add("counterData", new JsonArray());
                    counters.add(year, y);
                }
                JsonArray counterData = counters.getAsJsonObject(year).getAsJsonArray("counterData");
                JsonObject data = null;
                for (JsonElement d : counterData) {
                    if (d.getAsJsonObject().get("counterSerial").getAsString().equals(m.get("number").getAsString())) data = d.getAsJsonObject();
                }
                if (data == null) {
                    data = new JsonObject();
                    data.add("counterType", m.get("type"));
                    data.add("counterSerial", m.get("number"));
                    data.addProperty("replaced", false);
                    data.addProperty("stampDate", "");
                    data.add("talvoRia", new JsonArray());
                    counterData.add(data);
                }
                JsonObject t = new JsonObject();
                t.addProperty("systemCatalogBetTitle", tariffTitle(m, r.get("bet").getAsInt()));
                t.addProperty("systemCatalogBetId", r.get("bet").getAsInt());
                t.addProperty("value", r.get("value").getAsDouble());
                if (previous == null) {
                    t.add("flow", JsonNull.INSTANCE);
                } else {
                    t.addProperty("flow", BigDecimal.valueOf(r.get("value").getAsDouble()).subtract(BigDecimal.valueOf(previous)).doubleValue());
                }
                t.addProperty("period", date.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.ENGLISH));
                t.addProperty("fixDate", date.format(DAY));
                t.addProperty("monthNumber", date.getMonthValue());
                t.addProperty("isReset", false);
                data.getAsJsonArray("talvoRia").add(t);
            }
        }
        JsonArray yearList = new JsonArray();
        for (String y : years) yearList.add(y);
        JsonObject out = new JsonObject();
        out.add("years", yearList);
        out.add("counters", counters);
        return out;
    }

    /** The latest reading of the tariff in the month (inMonth) or before it, or null. */
    private static JsonObject latest(JsonObject meter, int bet, YearMonth month, boolean inMonth) {
        JsonObject found = null;
        for (JsonElement e : meter.getAsJsonArray("readings")) {
            JsonObject r = e.getAsJsonObject();
            YearMonth at = YearMonth.from(LocalDate.parse(r.get("date").getAsString()));
            if (r.get("bet").getAsInt() != bet || (inMonth ? !at.equals(month) : !at.isBefore(month))) continue;
            if (found == null || r.get("date").getAsString().compareTo(found.get("date").getAsString()) >= 0) found = r;
        }
        return found;
    }

    private static JsonObject find(JsonArray meters, String id) {
        for (JsonElement e : meters) if (e.getAsJsonObject().get("ID").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static String tariffTitle(JsonObject meter, int bet) {
        for (JsonElement t : meter.getAsJsonArray("tariffs")) {
            if (t.getAsJsonObject().get("id").getAsInt() == bet) return t.getAsJsonObject().get("title").getAsString();
        }
        return "";
    }

    private static JsonObject title(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("title", text);
        return o;
    }

    /** A reading as text: 123.1, 4570 (no trailing zeros). */
    private static String text(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
