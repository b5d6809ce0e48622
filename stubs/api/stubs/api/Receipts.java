package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the API server's receipts and payments endpoints (area "Receipts" of ApiServer) and
 * for the bank's payment gateway the server names (a plain page, not the bank's).
 * Seed (stubs/api/seed.receipts.json): "receipts" (per account id: the payer and the monthly
 * receipts, each with its lines: service, tariff, volume, unit, privilege, recalculation),
 * "paid_services" (per account id: the paid-service receipts with their rows and what was paid),
 * "payments" (per account id: payments made, with date, period, sum, status) and "gateway" (the
 * gateway's path on this server, commission, card brands and the insurance offered to one
 * organization's payers, added to the order when the payment link names it).
 * Sums are computed from the lines, what is left to pay from the payments kept in memory; a
 * payment made through the gateway page is added to them, so it shows in the receipts, the paid
 * services and the payment history. A paid service's offer agreement PDF is written by this class
 * from its text and rows.
 */
final class Receipts implements ApiServer.Area {
    /** Dates a payment-history page holds. */
    static final int PAGE = 3;
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    private static final Pattern PAID = Pattern.compile("/2\\.0/paid-services/(\\d+)");
    private static final Pattern PAID_PAGE = Pattern.compile("/2\\.0/paid-services/(\\d+)/receipt");
    private static final Pattern OFFER = Pattern.compile("/2\\.0/paid-services/(\\d+)/offer\\.pdf");
    private static final Pattern HISTORY = Pattern.compile("/2\\.0/payment-history/([A-Z_]+)/page/(\\d+)");

    private final ApiServer api;
    /** Gateway tokens handed out with the payment form: token -> account (with "login"). */
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** Orders the gateway was asked to pay: id -> order (account id, period or service, sum). */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    Receipts(ApiServer api) {
        this.api = api;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        Matcher m;
        if (path.startsWith(gatewayPath())) return gateway(ex, method, path.substring(gatewayPath().length()));
        if (!method.equals("GET")) return false;
        if (path.equals("/3.0/receipts")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject account = api.account(user, ex);
            Map<String, String> q = ApiServer.form(ex.getRequestURI().getRawQuery());
            if (q.containsKey("month")) {
                JsonObject month = month(account, q.get("year"), q.get("month"));
                if (month == null) ApiServer.error(ex, 404, "Not found", "No receipt for " + q.get("month") + "." + q.get("year"));
                else ApiServer.json(ex, 200, details(ex, account, month));
            } else {
                ApiServer.json(ex, 200, list(account, q.get("year")));
            }
        } else if (path.equals("/2.0/payments")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            ApiServer.json(ex, 200, paymentForm(ex, user, api.account(user, ex)));
        } else if (path.equals("/2.0/paid-services")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject account = api.account(user, ex);
            JsonArray items = new JsonArray();
            for (JsonElement e : paidServices(account)) items.add(paidItem(account, e.getAsJsonObject()));
            JsonObject out = new JsonObject();
            out.add("items", items);
            ApiServer.json(ex, 200, out);
        } else if ((m = PAID_PAGE.matcher(path)).matches() || (m = PAID.matcher(path)).matches()) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject account = api.account(user, ex);
            JsonObject service = paidService(account, Long.parseLong(m.group(1)));
            if (service == null) ApiServer.error(ex, 404, "Not found", "No paid service " + m.group(1));
            else if (path.endsWith("/receipt")) ApiServer.send(ex, 200, "text/html; charset=utf-8", paidPage(ex, user, account, service));
            else ApiServer.json(ex, 200, paidDetails(ex, account, service));
        } else if ((m = OFFER.matcher(path)).matches()) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonObject account = api.account(user, ex);
            JsonObject service = paidService(account, Long.parseLong(m.group(1)));
            if (service == null || !service.has("offer")) ApiServer.error(ex, 404, "Not found", "No offer for paid service " + m.group(1));
            else sendBytes(ex, "application/pdf", offerPdf(account, service));
        } else if (path.equals("/2.0/payment-history")) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            JsonArray tabs = new JsonArray();
            tabs.add(tab("IN_PROCESSING", "In processing", 1, "Payments the bank has not confirmed yet."));
            tabs.add(tab("PAYMENTS_HISTORY", "History", 2, ""));
            JsonObject out = new JsonObject();
            out.add("tabs", tabs);
            ApiServer.json(ex, 200, out);
        } else if ((m = HISTORY.matcher(path)).matches()) {
            JsonObject user = api.sessionUser(ex);
            if (user == null) return true;
            String status = m.group(1).equals("IN_PROCESSING") ? "processing" : m.group(1).equals("PAYMENTS_HISTORY") ? "done" : null;
            if (status == null) {
                ApiServer.error(ex, 404, "Not found", "No payment history tab " + m.group(1));
                return true;
            }
            ApiServer.json(ex, 200, historyPage(api.account(user, ex), status, Integer.parseInt(m.group(2))));
        } else {
            return false;
        }
        return true;
    }

    // ---- communal receipts

    private JsonArray months(JsonObject account) {
        JsonObject all = api.seed.getAsJsonObject("receipts");
        JsonObject own = all.getAsJsonObject(account.get("ID").getAsString());
        return own == null ? new JsonArray() : own.getAsJsonArray("months");
    }

    private JsonObject month(JsonObject account, String year, String month) {
        for (JsonElement e : months(account)) {
            JsonObject r = e.getAsJsonObject();
            if (String.valueOf(r.get("year").getAsInt()).equals(year) && String.valueOf(r.get("month").getAsInt()).equals(String.valueOf(Integer.parseInt(month)))) return r;
        }
        return null;
    }

    private static double lineSum(JsonObject line) {
        return round(line.get("tariff").getAsDouble() * line.get("volume").getAsDouble() - num(line, "privilege") + num(line, "recalc"));
    }

    private static double accrued(JsonObject month) {
        double sum = 0;
        for (JsonElement l : month.getAsJsonArray("lines")) sum += lineSum(l.getAsJsonObject());
        return round(sum);
    }

    private static String period(JsonObject month) {
        return String.format(Locale.ROOT, "%02d/%d", month.get("month").getAsInt(), month.get("year").getAsInt());
    }

    /** What the account paid for that period ("MM/yyyy") or paid service, in payments the bank confirmed. */
    private double paid(JsonObject account, String key, String value) {
        double sum = 0;
        for (JsonElement e : payments(account)) {
            JsonObject p = e.getAsJsonObject();
            if (value.equals(ApiServer.str(p, key)) && "done".equals(ApiServer.str(p, "status"))) sum += p.get("sum").getAsDouble();
        }
        return round(sum);
    }

    private double toPay(JsonObject account, JsonObject month) {
        return Math.max(0, round(accrued(month) - paid(account, "period", period(month))));
    }

    private JsonObject list(JsonObject account, String year) {
        Set<Integer> years = new TreeSet<>((a, b) -> b - a);
        for (JsonElement e : months(account)) years.add(e.getAsJsonObject().get("year").getAsInt());
        int shown = year != null && !year.isEmpty() ? Integer.parseInt(year) : years.isEmpty() ? 0 : years.iterator().next();
        double debt = 0;
        JsonObject last = null;
        JsonArray receipts = new JsonArray();
        for (JsonElement e : months(account)) {
            JsonObject month = e.getAsJsonObject();
            double toPay = toPay(account, month);
            debt += toPay;
            if (toPay > 0) last = month;
            if (month.get("year").getAsInt() != shown) continue;
            JsonObject r = new JsonObject();
            r.addProperty("title", MONTHS[month.get("month").getAsInt() - 1] + " " + shown);
            r.add("status", status(toPay));
            JsonArray dictionary = new JsonArray();
            dictionary.add(kv("Accrued", money(accrued(month)), null, "accruals"));
            dictionary.add(kv("Paid", money(paid(account, "period", period(month))), null, "paid"));
            dictionary.add(kv("To pay", money(toPay), null, "pay_amount"));
            r.add("dictionary", dictionary);
            r.add("alerts", new JsonArray());
            JsonArray actions = new JsonArray();
            if (toPay > 0) actions.add(payAction(account, month, toPay));
            r.add("actions", actions);
            JsonArray summary = new JsonArray();
            summary.add(kv(null, String.valueOf(month.get("month").getAsInt()), null, "month"));
            summary.add(kv("To pay", money(toPay), null, "pay_amount"));
            r.add("summary", summary);
            receipts.add(r);
        }
        JsonObject info = new JsonObject();
        info.add("total_pay_amount", kv("Total to pay", money(round(debt)), null, "total_value"));
        JsonArray actions = new JsonArray();
        if (last != null) actions.add(payAction(account, last, round(debt)));
        info.add("actions", actions);
        JsonArray alerts = new JsonArray();
        if (debt > 0) {
            JsonObject alert = new JsonObject();
            alert.addProperty("title", "Debt");
            alert.addProperty("text", "Unpaid receipts: " + money(round(debt)));
            alert.addProperty("status", "warning");
            alerts.add(alert);
        }
        info.add("alerts", alerts);
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("receipts", receipts);
        JsonArray yearList = new JsonArray();
        for (int y : years) yearList.add(kv(String.valueOf(y), String.valueOf(y), null, null));
        out.add("years", yearList);
        if (receipts.size() == 0) {
            JsonObject empty = new JsonObject();
            empty.addProperty("title", "No receipts");
            empty.addProperty("subtitle", "There are no receipts for this account yet.");
            empty.addProperty("type", "empty");
            out.add("empty_message", empty);
        }
        return out;
    }

    private JsonObject details(HttpExchange ex, JsonObject account, JsonObject month) {
        double toPay = toPay(account, month);
        JsonObject info = new JsonObject();
        info.add("total_pay_amount", kv("To pay", money(toPay), null, "pay_amount"));
        JsonArray actions = new JsonArray();
        if (toPay > 0) actions.add(payAction(account, month, toPay));
        info.add("actions", actions);
        info.add("alerts", new JsonArray());
        JsonArray summary = new JsonArray();
        summary.add(kv("To pay", money(toPay), null, "pay_amount"));
        JsonObject status = status(toPay);
        status.addProperty("type", "pay_status");
        summary.add(status);
        summary.add(kv("Accrued", money(accrued(month)), null, "accruals"));
        summary.add(kv("Paid", money(paid(account, "period", period(month))), null, "paid"));
        summary.add(kv("Pay by", ApiServer.str(month, "due"), null, "date_to_pay"));
        info.add("summary", summary);
        JsonArray groups = new JsonArray();
        for (JsonElement e : month.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonArray g = new JsonArray();
            g.add(kv(null, line.get("service").getAsString(), null, "utilities_name"));
            g.add(kv("Sum", money(lineSum(line)), null, "sum"));
            g.add(kv("Tariff", money(line.get("tariff").getAsDouble()) + " / " + line.get("unit").getAsString(), null, "cost"));
            g.add(kv("Volume", line.get("volume").getAsString() + " " + line.get("unit").getAsString(), null, "value"));
            g.add(kv("Accrued", money(round(line.get("tariff").getAsDouble() * line.get("volume").getAsDouble())), null, "accruals"));
            if (num(line, "privilege") != 0) g.add(kv("Privilege", money(num(line, "privilege")), null, "privilege"));
            if (num(line, "recalc") != 0) g.add(kv("Recalculation", money(num(line, "recalc")), null, "recalc"));
            groups.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("details", groups);
        JsonArray total = new JsonArray();
        total.add(kv("Total", money(accrued(month)), null, "total_sum"));
        out.add("total", total);
        return out;
    }

    private JsonObject payAction(JsonObject account, JsonObject month, double sum) {
        JsonObject data = new JsonObject();
        data.addProperty("type", "ZHKU");
        data.addProperty("organization_id", account.get("organizationID").getAsString());
        data.addProperty("account_id", account.get("ID").getAsString());
        data.addProperty("period", String.format(Locale.ROOT, "01.%02d.%d", month.get("month").getAsInt(), month.get("year").getAsInt()));
        data.addProperty("pay_amount", String.format(Locale.ROOT, "%.2f", sum));
        JsonObject a = new JsonObject();
        a.addProperty("title", "Pay");
        a.addProperty("disabled", false);
        a.addProperty("action_info", "payments.pay_form");
        a.addProperty("url", "");
        a.add("data", data);
        return a;
    }

    private static JsonObject status(double toPay) {
        return kv(null, toPay > 0 ? "Not paid" : "Paid", toPay > 0 ? "unpaid" : "paid", null);
    }

    /**
     * The paid service's offer agreement as a PDF: its text, then the price list of the receipt's
     * rows, 12 rows a page, and the total.
     */
    private byte[] offerPdf(JsonObject account, JsonObject service) {
        List<List<String>> pages = new ArrayList<>();
        List<String> page = null;
        JsonArray rows = service.getAsJsonArray("rows");
        for (int i = 0; i < rows.size(); i++) {
            if (i % 12 == 0) {
                page = new ArrayList<>();
                page.add(service.getAsJsonObject("offer").get("file_name").getAsString().replace(".pdf", "") + ", receipt No. " + service.get("number").getAsInt());
                page.add(api.organizationById(account.get("organizationID").getAsLong()).get("name").getAsString() + ", account " + account.get("account").getAsString());
                page.add(service.getAsJsonObject("offer").get("text").getAsString());
                page.add("");
                pages.add(page);
            }
            JsonObject row = rows.get(i).getAsJsonObject();
            page.add(row.get("title").getAsString() + ": " + row.get("count").getAsInt() + " " + row.get("unit").getAsString()
                    + " x " + money(row.get("cost").getAsDouble()) + " = " + money(row.get("cost").getAsDouble() * row.get("count").getAsInt()) + " RUB");
        }
        page.add("");
        page.add("Total: " + money(paidTotal(service)) + " RUB");
        return Pdf.write(pages);
    }

    // ---- payment form and the gateway

    private String gatewayPath() {
        return api.seed.getAsJsonObject("gateway").get("path").getAsString();
    }

    private JsonObject paymentForm(HttpExchange ex, JsonObject user, JsonObject account) {
        JsonObject gateway = api.seed.getAsJsonObject("gateway");
        JsonObject own = api.seed.getAsJsonObject("receipts").getAsJsonObject(account.get("ID").getAsString());
        JsonArray values = new JsonArray();
        JsonObject selected = null;
        for (JsonElement e : months(account)) {
            JsonObject month = e.getAsJsonObject();
            double toPay = toPay(account, month);
            if (selected == null || toPay > 0) selected = month;
            JsonObject v = new JsonObject();
            v.addProperty("value", period(month));
            JsonArray update = new JsonArray();
            update.add(update("sum", toPay));
            update.add(update("surcharge", 0));
            v.add("update", update);
            values.add(v);
        }
        JsonObject form = new JsonObject();
        form.add("payer", value(own == null ? "" : ApiServer.str(own, "payer")));
        JsonObject acc = value(account.get("account").getAsString());
        acc.addProperty("param", "account");
        form.add("account", acc);
        JsonObject period = value(selected == null ? "" : period(selected));
        period.add("values", values);
        period.add("params", new JsonObject());
        form.add("period", period);
        form.add("unit", value(""));
        JsonObject sum = new JsonObject();
        sum.addProperty("value", selected == null ? 0 : toPay(account, selected));
        sum.addProperty("param", "sum");
        form.add("sum", sum);
        JsonObject surcharge = new JsonObject();
        surcharge.addProperty("value", 0);
        surcharge.addProperty("param", "surcharge");
        form.add("surcharge", surcharge);
        JsonObject commission = new JsonObject();
        commission.addProperty("value", gateway.get("commission").getAsDouble());
        form.add("commission", commission);
        form.add("cards", gateway.getAsJsonArray("cards"));
        form.addProperty("show_pay_btn", selected == null ? 0 : 1);
        JsonObject message = new JsonObject();
        message.addProperty("title", "");
        message.addProperty("text", "");
        message.addProperty("type", "info");
        form.add("message", message);
        JsonObject insurance = insurance(account);
        if (insurance != null) {
            JsonObject offer = new JsonObject();
            for (String key : new String[]{"organization", "service_id", "title", "description", "sum"}) offer.add(key, value(insurance.get(key).getAsString()));
            form.add("insurance", offer);
        }
        String token = UUID.randomUUID().toString();
        JsonObject holder = account.deepCopy();
        holder.addProperty("login", user.get("login").getAsString());
        tokens.put(token, holder);
        JsonObject request = new JsonObject();
        request.addProperty("url", base(ex) + gatewayPath().substring(1) + "link");
        request.addProperty("method", "GET");
        JsonArray headers = new JsonArray();
        JsonObject header = new JsonObject();
        header.addProperty("field", "Authorization");
        header.addProperty("string", "Bearer " + token);
        headers.add(header);
        request.add("headers", headers);
        JsonObject parameters = new JsonObject();
        parameters.addProperty("organization_id", account.get("organizationID").getAsString());
        request.add("parameters", parameters);
        JsonObject out = new JsonObject();
        out.add("form", form);
        out.add("request", request);
        return out;
    }

    /** The insurance the gateway offers to the account's organization, or null. */
    private JsonObject insurance(JsonObject account) {
        JsonElement offer = api.seed.getAsJsonObject("gateway").get("insurance");
        return offer != null && offer.getAsJsonObject().get("organization").getAsLong() == account.get("organizationID").getAsLong() ? offer.getAsJsonObject() : null;
    }

    /**
     * The gateway: "link" (GET, with the form's token) checks the payment's parameters and opens an
     * order, answering the page to post it to; "pay" (POST order=…) pays the order, keeps the payment
     * and answers the bank's result page; "return" is the page the bank returns to.
     */
    private boolean gateway(HttpExchange ex, String method, String rest) throws IOException {
        if (method.equals("GET") && rest.equals("link")) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject account = auth == null ? null : tokens.get(auth.replace("Bearer ", ""));
            if (account == null) {
                ApiServer.error(ex, 401, "Payment error", "The payment token is not valid");
                return true;
            }
            Map<String, String> q = ApiServer.form(ex.getRequestURI().getRawQuery());
            String missing = null;
            for (String key : new String[]{"payment_type", "account", "month", "year", "sum"}) if (q.getOrDefault(key, "").isEmpty()) missing = key;
            double sum = missing == null ? Double.parseDouble(q.get("sum")) + Double.parseDouble(q.getOrDefault("surcharge", "0")) : 0;
            JsonObject insurance = q.containsKey("insurance_service") ? insurance(account) : null;
            if (missing != null) {
                ApiServer.error(ex, 400, "Payment error", "Parameter " + missing + " is required");
            } else if (!q.get("account").equals(account.get("account").getAsString())) {
                ApiServer.error(ex, 400, "Payment error", "The account " + q.get("account") + " is not the payer's");
            } else if (month(account, q.get("year"), q.get("month")) == null) {
                ApiServer.error(ex, 400, "Payment error", "No receipt for " + q.get("month") + "/" + q.get("year"));
            } else if (sum <= 0) {
                ApiServer.error(ex, 400, "Payment error", "The sum must be above zero");
            } else if (q.containsKey("insurance_service") && (insurance == null || !insurance.get("service_id").getAsString().equals(q.get("insurance_service")))) {
                ApiServer.error(ex, 400, "Payment error", "No insurance " + q.get("insurance_service") + " for this account");
            } else {
                if (insurance != null) sum += insurance.get("sum").getAsDouble();
                JsonObject order = new JsonObject();
                order.addProperty("account", account.get("ID").getAsString());
                order.addProperty("period", String.format(Locale.ROOT, "%02d/%s", Integer.parseInt(q.get("month")), q.get("year")));
                order.addProperty("sum", round(sum));
                order.addProperty("purpose", "Housing and utilities, " + MONTHS[Integer.parseInt(q.get("month")) - 1] + " " + q.get("year")
                        + (insurance == null ? "" : ", " + insurance.get("title").getAsString()));
                order.addProperty("icon", "gku");
                String id = String.valueOf(orders.size() + 1001);
                orders.put(id, order);
                JsonObject link = new JsonObject();
                link.addProperty("url", base(ex) + gatewayPath().substring(1) + "pay");
                link.addProperty("method", "POST");
                JsonObject formData = new JsonObject();
                formData.addProperty("order", id);
                formData.addProperty("sum", String.format(Locale.ROOT, "%.2f", round(sum)));
                link.add("formData", formData);
                link.addProperty("isOwnAcquiring", false);
                ApiServer.json(ex, 200, link);
            }
            return true;
        }
        if (rest.equals("pay")) {
            Map<String, String> q = ApiServer.form(ex.getRequestURI().getRawQuery());
            if (method.equals("POST")) q.putAll(ApiServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonObject order = orders.get(q.getOrDefault("order", ""));
            if (order == null) {
                ApiServer.send(ex, 404, "text/html; charset=utf-8", "<html><body><h1>Payment</h1><p>No such order</p></body></html>");
            } else if (!method.equals("POST")) {
                ApiServer.send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>Payment</h1><form method='post'><input type='hidden' name='order' value='"
                        + q.get("order") + "'><button>Pay " + money(order.get("sum").getAsDouble()) + " RUB</button></form></body></html>");
            } else {
                boolean first = !order.has("paid");
                if (first) pay(order);
                String back = ApiServer.str(order, "return");
                if (!back.isEmpty()) {
                    ex.getResponseHeaders().add("Location", back + (back.contains("?") ? "&" : "?") + "order=" + q.get("order") + "&status=success");
                    ex.sendResponseHeaders(302, -1);
                    ex.close();
                } else {
                    ApiServer.send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>Payment accepted</h1><p>Order " + q.get("order") + ": "
                            + money(order.get("sum").getAsDouble()) + " RUB" + (first ? "" : " (paid before)") + "</p></body></html>");
                }
            }
            return true;
        }
        if (method.equals("GET") && rest.equals("return")) {
            Map<String, String> q = ApiServer.form(ex.getRequestURI().getRawQuery());
            JsonObject order = orders.get(q.getOrDefault("order", ""));
            ApiServer.send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>" + (order != null && order.has("paid") ? "Payment accepted" : "Payment not found")
                    + "</h1></body></html>");
            return true;
        }
        return false;
    }

    /** Keeps the order's payment with the account's payments. */
    private void pay(JsonObject order) {
        order.addProperty("paid", true);
        JsonObject payments = api.seed.getAsJsonObject("payments");
        JsonArray own = payments.getAsJsonArray(order.get("account").getAsString());
        if (own == null) payments.add(order.get("account").getAsString(), own = new JsonArray());
        JsonObject p = new JsonObject();
        p.addProperty("date", new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(new Date()));
        for (String key : new String[]{"period", "service", "purpose", "icon"}) if (order.has(key)) p.add(key, order.get(key));
        p.addProperty("sum", order.get("sum").getAsDouble());
        p.addProperty("status", "done");
        own.add(p);
    }

    // ---- paid services

    private JsonArray paidServices(JsonObject account) {
        JsonArray all = api.seed.getAsJsonObject("paid_services").getAsJsonArray(account.get("ID").getAsString());
        return all == null ? new JsonArray() : all;
    }

    private JsonObject paidService(JsonObject account, long id) {
        for (JsonElement e : paidServices(account)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static double paidTotal(JsonObject service) {
        double sum = 0;
        for (JsonElement e : service.getAsJsonArray("rows")) sum += e.getAsJsonObject().get("cost").getAsDouble() * e.getAsJsonObject().get("count").getAsInt();
        return round(sum);
    }

    private JsonObject paidStatus(JsonObject account, JsonObject service) {
        boolean paid = paid(account, "service", service.get("id").getAsString()) >= paidTotal(service);
        JsonObject s = new JsonObject();
        s.addProperty("title", paid ? "Paid" : "Awaiting payment");
        s.addProperty("color", paid ? "2E7D32" : "E65100");
        return s;
    }

    private JsonObject paidItem(JsonObject account, JsonObject service) {
        JsonObject item = new JsonObject();
        item.addProperty("accruals_id", service.get("id").getAsLong());
        item.addProperty("number", service.get("number").getAsInt());
        JsonArray services = new JsonArray();
        for (JsonElement e : service.getAsJsonArray("rows")) services.add(e.getAsJsonObject().get("title").getAsString());
        item.add("services", services);
        item.add("status", paidStatus(account, service));
        item.addProperty("date", service.get("date").getAsString());
        item.addProperty("RequestStatus", ApiServer.str(service, "request_status"));
        item.addProperty("OrganizationName", api.organizationById(account.get("organizationID").getAsLong()).get("name").getAsString());
        item.addProperty("Description", ApiServer.str(service, "description"));
        item.addProperty("ReportID", "R-" + service.get("id").getAsString());
        return item;
    }

    private JsonObject paidDetails(HttpExchange ex, JsonObject account, JsonObject service) {
        double total = paidTotal(service), paid = paid(account, "service", service.get("id").getAsString());
        JsonObject out = new JsonObject();
        out.add("current_status", paidStatus(account, service));
        JsonObject number = new JsonObject();
        number.addProperty("title", "Receipt No.");
        number.addProperty("number", service.get("number").getAsInt());
        out.add("number", number);
        JsonObject date = new JsonObject();
        date.addProperty("title", "Date");
        date.addProperty("date", service.get("date").getAsString());
        out.add("date", date);
        out.add("accrual_sum", titledSum("Accrued", total));
        out.add("paid_sum", titledSum("Paid", paid));
        out.add("to_pay", titledSum("To pay", Math.max(0, round(total - paid))));
        JsonObject rows = new JsonObject();
        rows.addProperty("title", "Services");
        JsonArray items = new JsonArray();
        for (JsonElement e : service.getAsJsonArray("rows")) {
            JsonObject r = e.getAsJsonObject(), item = new JsonObject();
            item.addProperty("title", r.get("title").getAsString());
            item.addProperty("sum", round(r.get("cost").getAsDouble() * r.get("count").getAsInt()));
            item.addProperty("cost", r.get("cost").getAsDouble());
            item.addProperty("count", r.get("count").getAsInt());
            item.addProperty("unit", r.get("unit").getAsString());
            items.add(item);
        }
        rows.add("items", items);
        out.add("accruals_rows", rows);
        JsonObject link = new JsonObject();
        link.addProperty("url", base(ex) + "2.0/paid-services/" + service.get("id").getAsString() + "/receipt");
        link.addProperty("return_url", base(ex) + gatewayPath().substring(1) + "return");
        link.addProperty("disabled", paid >= total);
        out.add("link", link);
        if (service.has("offer")) {
            JsonObject offer = new JsonObject();
            offer.addProperty("file_name", service.getAsJsonObject("offer").get("file_name").getAsString());
            offer.addProperty("url", base(ex) + "2.0/paid-services/" + service.get("id").getAsString() + "/offer.pdf");
            out.add("offer_agreement_file_url", offer);
        }
        return out;
    }

    /** The paid service's receipt page, with the form that pays what is left through the gateway. */
    private String paidPage(HttpExchange ex, JsonObject user, JsonObject account, JsonObject service) {
        double left = Math.max(0, round(paidTotal(service) - paid(account, "service", service.get("id").getAsString())));
        StringBuilder html = new StringBuilder("<html><body><h1>Receipt No. " + service.get("number").getAsInt() + "</h1><table>");
        for (JsonElement e : service.getAsJsonArray("rows")) {
            JsonObject r = e.getAsJsonObject();
            html.append("<tr><td>").append(r.get("title").getAsString()).append("</td><td>").append(r.get("count").getAsInt()).append(' ')
                    .append(r.get("unit").getAsString()).append("</td><td>").append(money(r.get("cost").getAsDouble() * r.get("count").getAsInt())).append("</td></tr>");
        }
        html.append("</table><p>To pay: ").append(money(left)).append(" RUB</p>");
        if (left > 0) {
            JsonObject order = new JsonObject();
            order.addProperty("account", account.get("ID").getAsString());
            order.addProperty("service", service.get("id").getAsString());
            order.addProperty("sum", left);
            order.addProperty("purpose", "Paid services, receipt No. " + service.get("number").getAsInt());
            order.addProperty("icon", "paid_services");
            order.addProperty("return", base(ex) + gatewayPath().substring(1) + "return");
            String id = String.valueOf(orders.size() + 1001);
            orders.put(id, order);
            html.append("<form method='post' action='").append(base(ex)).append(gatewayPath().substring(1)).append("pay'><input type='hidden' name='order' value='")
                    .append(id).append("'><button>Pay</button></form>");
        }
        return html.append("</body></html>").toString();
    }

    private static JsonObject titledSum(String title, double sum) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("sum", sum);
        return o;
    }

    // ---- payment history

    private JsonArray payments(JsonObject account) {
        JsonArray own = api.seed.getAsJsonObject("payments").getAsJsonArray(account.get("ID").getAsString());
        return own == null ? new JsonArray() : own;
    }

    private static JsonObject tab(String key, String title, int sort, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("title", title);
        message.addProperty("text", text);
        message.addProperty("type", "info");
        JsonObject t = new JsonObject();
        t.addProperty("key", key);
        t.addProperty("title", title);
        t.addProperty("sort", sort);
        t.add("message", message);
        return t;
    }

    /** The account's payments of that status grouped by date, newest first, PAGE dates a page (from 0). */
    private JsonObject historyPage(JsonObject account, String status, int page) {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : payments(account)) if (status.equals(ApiServer.str(e.getAsJsonObject(), "status"))) sorted.add(e.getAsJsonObject());
        sorted.sort((a, b) -> sortable(b).compareTo(sortable(a)));
        String org = api.organizationById(account.get("organizationID").getAsLong()).get("name").getAsString();
        for (JsonObject p : sorted) {
            JsonObject row = new JsonObject();
            row.addProperty("purpose", ApiServer.str(p, "purpose"));
            row.addProperty("amount", p.get("sum").getAsDouble());
            row.addProperty("destination", org + ", account " + account.get("account").getAsString());
            row.addProperty("icon", ApiServer.str(p, "icon"));
            byDate.computeIfAbsent(p.get("date").getAsString(), k -> new JsonArray()).add(row);
        }
        List<String> dates = new ArrayList<>(byDate.keySet());
        JsonArray items = new JsonArray();
        for (int i = page * PAGE; i < Math.min(dates.size(), (page + 1) * PAGE); i++) {
            JsonObject d = new JsonObject();
            d.addProperty("date", dates.get(i));
            d.add("payments", byDate.get(dates.get(i)));
            items.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    private static String sortable(JsonObject payment) {
        String[] d = payment.get("date").getAsString().split("\\.");
        return d[2] + d[1] + d[0];
    }

    // ---- helpers

    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    private static JsonObject kv(String title, String value, String status, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        o.addProperty("status", status);
        o.addProperty("type", type);
        return o;
    }

    private static JsonObject value(String v) {
        JsonObject o = new JsonObject();
        o.addProperty("value", v);
        return o;
    }

    private static JsonObject update(String field, double v) {
        JsonObject o = new JsonObject();
        o.addProperty("field", field);
        o.addProperty("value", v);
        return o;
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A sum with a space between thousands and two decimals: 1234.5 gives "1 234.50". */
    static String money(double v) {
        return String.format(Locale.ROOT, "%,.2f", v).replace(',', ' ');
    }

    private static void sendBytes(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain PDF 1.4 writer: A4 pages of Helvetica text lines. */
    static final class Pdf {
        static byte[] write(List<List<String>> pages) {
            int n = pages.size();
            // objects: 1 catalog, 2 pages, 3 font, then a page and its content per page
            List<String> objects = new ArrayList<>();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < n; i++) kids.append(4 + 2 * i).append(" 0 R ");
            objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + n + " >>");
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
            for (int i = 0; i < n; i++) {
                StringBuilder text = new StringBuilder("BT /F1 12 Tf 56 780 Td 16 TL\n");
                for (String line : pages.get(i)) text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
                text.append("ET");
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
                objects.add("<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            write(out, "%PDF-1.4\n");
            for (int i = 0; i < objects.size(); i++) {
                offsets.add(out.size());
                write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
            }
            int xref = out.size();
            StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            write(out, table.toString());
            return out.toByteArray();
        }

        private static void write(ByteArrayOutputStream out, String s) {
            byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
            out.write(b, 0, b.length);
        }
    }
}
