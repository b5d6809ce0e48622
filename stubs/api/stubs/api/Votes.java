package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the API server's votes (surveys of an organization's residents), which can't be had
 * here: the list page by page, a vote's view with its files and buttons, the answer form, saving the
 * answers and the results. Votes, their questions and files come from seed.votes.json
 * ("votes", by organization); answers are kept per user and vote (one each; "voteAnswers" seeds
 * other residents' answers) and the results are counted from them, with each answering account's
 * area ("accountAreas") summed as squares. The form, its fields and buttons take the shapes of the
 * app's form_v2 models; the form and result addresses are the actions of the view's buttons.
 */
final class Votes implements ApiServer.Area {
    private static final Pattern LIST = Pattern.compile("/2\\.0/voting/list/(\\d+)/(\\d+)");
    private static final Pattern ITEM = Pattern.compile("/2\\.0/voting/(view|form|save|result|file)/([^/]+)");

    private final ApiServer api;
    /** Answers by "login|vote id": the answering account and the chosen option ids per question. */
    private final Map<String, JsonObject> answers = new ConcurrentHashMap<>();

    Votes(ApiServer api) {
        this.api = api;
        if (api.seed.has("voteAnswers")) {
            for (JsonElement e : api.seed.getAsJsonArray("voteAnswers")) {
                JsonObject a = e.getAsJsonObject();
                answers.put(a.get("login").getAsString() + "|" + a.get("vote").getAsString(), a);
            }
        }
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path) throws IOException {
        Matcher list = LIST.matcher(path);
        Matcher item = ITEM.matcher(path);
        boolean isList = method.equals("GET") && list.matches();
        boolean isItem = item.matches() && method.equals(item.group(1).equals("save") ? "POST" : "GET");
        if (!isList && !isItem) return false;
        JsonObject user = api.sessionUser(ex);
        if (user == null) return true;
        JsonObject org = api.organization(user, ex.getRequestHeaders().getFirst("Organization-Id"));
        if (isList) {
            list(ex, user, org, Integer.parseInt(list.group(1)), Integer.parseInt(list.group(2)));
            return true;
        }
        String kind = item.group(1);
        if (kind.equals("file")) {
            file(ex, org, item.group(2));
            return true;
        }
        JsonObject vote = vote(org, item.group(2));
        if (vote == null) {
            ApiServer.error(ex, 404, "Error", "Vote not found");
            return true;
        }
        JsonObject mine = answers.get(key(user, vote));
        switch (kind) {
            case "view": {
                JsonObject out = new JsonObject();
                out.add("votes", item(user, vote));
                out.add("buttons", viewButtons(vote, mine));
                ApiServer.json(ex, 200, out);
                break;
            }
            case "form":
                if (mine == null && closed(vote)) {
                    ApiServer.error(ex, 400, "Error", "The vote is over");
                } else {
                    ApiServer.json(ex, 200, formResponse(form(vote, mine), null, null));
                }
                break;
            case "save":
                save(ex, user, vote, mine);
                break;
            default:
                if (mine == null && !closed(vote)) {
                    ApiServer.error(ex, 400, "Error", "The results are shown after you vote");
                } else {
                    ApiServer.json(ex, 200, results(user, vote, mine));
                }
        }
        return true;
    }

    private void list(HttpExchange ex, JsonObject user, JsonObject org, int page, int onPage) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : api.seed.getAsJsonArray("votes")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("organizationID").getAsLong() == org.get("id").getAsLong()) all.add(v);
        }
        // Newest first.
        all.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        JsonArray votes = new JsonArray();
        int from = Math.max(page - 1, 0) * onPage;
        for (int i = from; i < Math.min(all.size(), from + onPage); i++) votes.add(item(user, all.get(i)));
        JsonObject pages = new JsonObject();
        pages.addProperty("allRows", String.valueOf(all.size()));
        pages.addProperty("page", String.valueOf(page));
        pages.addProperty("onPage", String.valueOf(onPage));
        JsonObject out = new JsonObject();
        out.add("votes", votes);
        out.add("Pages", pages);
        ApiServer.json(ex, 200, out);
    }

    /** POST: checks the account, the one answer per user and vote, the required questions and the options. */
    private void save(HttpExchange ex, JsonObject user, JsonObject vote, JsonObject mine) throws IOException {
        JsonObject body = ApiServer.body(ex);
        Map<String, JsonArray> chosen = new LinkedHashMap<>();
        String account = "";
        for (JsonElement e : body.has("data") ? body.getAsJsonArray("data") : new JsonArray()) {
            String name = ApiServer.str(e.getAsJsonObject(), "name");
            String value = ApiServer.str(e.getAsJsonObject(), "value");
            if (name.equals("accounts")) account = value;
            if (value.isEmpty()) continue;
            chosen.computeIfAbsent(name, n -> new JsonArray()).add(value);
        }
        JsonObject answering = null;
        for (JsonElement a : user.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("ID").getAsString().equals(account)) answering = a.getAsJsonObject();
        }
        if (answering == null) {
            ApiServer.error(ex, 400, "Error", "Unknown account");
            return;
        }
        if (mine != null) {
            ApiServer.error(ex, 400, "Error", "You have already voted");
            return;
        }
        if (closed(vote)) {
            ApiServer.error(ex, 400, "Error", "The vote is over");
            return;
        }
        JsonArray errors = new JsonArray();
        JsonObject kept = new JsonObject();
        for (JsonElement q : vote.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            String id = question.get("id").getAsString();
            JsonArray values = chosen.getOrDefault(id, new JsonArray());
            String message = null;
            if (values.isEmpty() && question.get("required").getAsBoolean()) message = "Answer this question";
            for (JsonElement v : values) if (option(question, v.getAsString()) == null) message = "No such answer";
            if (values.size() > 1 && question.get("type").getAsString().equals("radio")) message = "Choose one answer";
            if (message != null) {
                JsonObject error = new JsonObject();
                error.addProperty("name", id);
                error.addProperty("message", message);
                errors.add(error);
            }
            kept.add(id, values);
        }
        if (!errors.isEmpty()) {
            JsonObject formError = new JsonObject();
            formError.addProperty("result", "Please correct the answers");
            formError.add("errors", errors);
            ApiServer.json(ex, 200, formResponse(null, formError, null));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("login", user.get("login").getAsString());
        answer.addProperty("account", answering.get("ID").getAsLong());
        answer.addProperty("vote", vote.get("id").getAsString());
        answer.add("answers", kept);
        answers.put(key(user, vote), answer);
        ApiServer.json(ex, 200, formResponse(null, null, vote.get("finishText").getAsString()));
    }

    /** The results of each question, counted from all answers kept for the vote. */
    private JsonObject results(JsonObject user, JsonObject vote, JsonObject mine) {
        JsonObject areas = api.seed.has("accountAreas") ? api.seed.getAsJsonObject("accountAreas") : new JsonObject();
        JsonArray questions = new JsonArray();
        for (JsonElement q : vote.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            String id = question.get("id").getAsString();
            Map<String, int[]> counts = new LinkedHashMap<>();
            Map<String, float[]> squares = new LinkedHashMap<>();
            int total = 0;
            float totalSquare = 0;
            for (JsonObject a : answers.values()) {
                if (!a.get("vote").getAsString().equals(vote.get("id").getAsString())) continue;
                JsonArray values = a.getAsJsonObject("answers").has(id) ? a.getAsJsonObject("answers").getAsJsonArray(id) : new JsonArray();
                if (values.isEmpty()) continue;
                float area = areas.has(a.get("account").getAsString()) ? areas.get(a.get("account").getAsString()).getAsFloat() : 0f;
                total++;
                totalSquare += area;
                for (JsonElement v : values) {
                    counts.computeIfAbsent(v.getAsString(), k -> new int[1])[0]++;
                    squares.computeIfAbsent(v.getAsString(), k -> new float[1])[0] += area;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("questionId", id);
            result.addProperty("question", question.get("text").getAsString());
            result.addProperty("totalCounts", String.valueOf(total));
            result.addProperty("totalSquare", totalSquare);
            result.add("urls", new JsonArray());
            result.add("files", new JsonArray());
            result.addProperty("type", question.get("type").getAsString());
            JsonArray options = new JsonArray();
            for (JsonElement o : question.getAsJsonArray("options")) {
                String optionId = o.getAsJsonObject().get("id").getAsString();
                int count = counts.containsKey(optionId) ? counts.get(optionId)[0] : 0;
                JsonObject option = new JsonObject();
                option.addProperty("questionId", id);
                option.addProperty("optionId", optionId);
                // A share of the answers (0.5 for half); the app shows it times 100.
                option.addProperty("percent", total == 0 ? 0.0 : Math.round(count * 10000.0 / total) / 10000.0);
                option.addProperty("option", o.getAsJsonObject().get("text").getAsString());
                option.addProperty("optImage", "");
                option.addProperty("counts", String.valueOf(count));
                option.addProperty("squares", squares.containsKey(optionId) ? squares.get(optionId)[0] : 0f);
                if (mine == null) {
                    option.add("isMyAnswer", JsonNull.INSTANCE);
                } else {
                    option.addProperty("isMyAnswer", chosen(mine, id).contains(optionId));
                }
                options.add(option);
            }
            JsonObject entry = new JsonObject();
            entry.add("questionResult", result);
            entry.add("options", options);
            questions.add(entry);
        }
        JsonObject out = new JsonObject();
        out.addProperty("voteId", vote.get("id").getAsString());
        out.addProperty("theme", vote.get("theme").getAsString());
        out.add("questions", questions);
        return out;
    }

    /** A seeded file of one of the organization's votes, its content as its type says. */
    private void file(HttpExchange ex, JsonObject org, String id) throws IOException {
        for (JsonElement e : api.seed.getAsJsonArray("votes")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("organizationID").getAsLong() != org.get("id").getAsLong()) continue;
            for (JsonElement f : v.getAsJsonArray("files")) {
                JsonObject file = f.getAsJsonObject();
                if (file.get("id").getAsString().equals(id)) {
                    String ext = file.get("extensions").getAsString();
                    ApiServer.send(ex, 200, ext.equals("txt") ? "text/plain; charset=utf-8" : "application/" + ext, file.get("content").getAsString());
                    return;
                }
            }
        }
        ApiServer.error(ex, 404, "Error", "File not found");
    }

    /**
     * The form: one group of questions (answered ones locked with the user's answers) and, while the
     * user has not answered, a foot group whose send button posts to the save action.
     */
    private JsonObject form(JsonObject vote, JsonObject mine) {
        JsonArray fields = new JsonArray();
        for (JsonElement q : vote.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            String id = question.get("id").getAsString();
            List<String> values = mine == null ? new ArrayList<>() : chosen(mine, id);
            JsonArray options = new JsonArray();
            for (JsonElement o : question.getAsJsonArray("options")) {
                JsonObject label = new JsonObject();
                label.addProperty("text", o.getAsJsonObject().get("text").getAsString());
                label.add("field", field(id + "_" + o.getAsJsonObject().get("id").getAsString(), "", "", "", new ArrayList<>(), null, false, true));
                JsonObject option = new JsonObject();
                option.add("label", label);
                option.addProperty("value", o.getAsJsonObject().get("id").getAsString());
                option.addProperty("checked", values.contains(o.getAsJsonObject().get("id").getAsString()));
                options.add(option);
            }
            JsonObject f = field(id, question.get("type").getAsString(), question.get("text").getAsString(),
                    values.isEmpty() ? "" : values.get(0), values, options, question.get("required").getAsBoolean(), mine != null);
            // The answer as text, which the form counts as answered.
            List<String> texts = new ArrayList<>();
            for (String v : values) texts.add(option(question, v).get("text").getAsString());
            f.addProperty("answers", String.join(", ", texts));
            fields.add(f);
        }
        JsonArray groups = new JsonArray();
        groups.add(group("grp_questions", fields, new JsonArray()));
        if (mine == null) {
            JsonArray buttons = new JsonArray();
            buttons.add(button("Send", "send_result", "voting/save/" + vote.get("id").getAsString()));
            groups.add(group("grp_foot", new JsonArray(), buttons));
        }
        JsonObject form = new JsonObject();
        form.add("groups", groups);
        return form;
    }

    private static JsonObject field(String name, String type, String label, String value, List<String> values, JsonArray options, boolean required, boolean lock) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("type", type);
        f.addProperty("label", label);
        f.addProperty("value", value);
        JsonArray vs = new JsonArray();
        values.forEach(vs::add);
        f.add("values", vs);
        f.addProperty("answers", "");
        f.add("options", options == null ? new JsonArray() : options);
        f.addProperty("placeholder", "");
        f.addProperty("src", "");
        f.addProperty("lock", lock);
        f.addProperty("required", required);
        f.addProperty("visible", true);
        f.add("subfields", new JsonArray());
        f.add("actions", new JsonArray());
        return f;
    }

    private static JsonObject group(String name, JsonArray fields, JsonArray buttons) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("destName", name);
        g.addProperty("visible", true);
        g.add("fields", fields);
        g.add("buttons", buttons);
        return g;
    }

    private static JsonObject button(String label, String destName, String url) {
        JsonObject action = new JsonObject();
        action.addProperty("url", url);
        action.addProperty("action", "");
        JsonObject b = new JsonObject();
        b.addProperty("label", label);
        b.addProperty("destName", destName);
        b.addProperty("visible", true);
        b.add("action", action);
        return b;
    }

    /** Vote while open and not answered; the user's answers and the results once answered; results when over. */
    private static JsonArray viewButtons(JsonObject vote, JsonObject mine) {
        String id = vote.get("id").getAsString();
        JsonArray buttons = new JsonArray();
        if (mine == null && !closed(vote)) buttons.add(button("Vote", "client_vote_start", "voting/form/" + id));
        if (mine != null) buttons.add(button("My answers", "client_vote_my", "voting/form/" + id));
        if (mine != null || closed(vote)) buttons.add(button("Results", "client_vote_result", "voting/result/" + id));
        return buttons;
    }

    private static JsonObject formResponse(JsonObject form, JsonObject errors, String finishText) {
        JsonObject out = new JsonObject();
        out.add("form", form);
        out.add("errors", errors);
        out.addProperty("finishText", finishText);
        return out;
    }

    /** A vote as the list and the view give it: its status for this user, its files with size and address. */
    private JsonObject item(JsonObject user, JsonObject vote) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "theme", "discription", "period", "finishText"}) out.add(k, vote.get(k));
        JsonObject status = new JsonObject();
        if (answers.containsKey(key(user, vote))) {
            status.addProperty("title", "Passed");
            status.addProperty("style", "donesurvey");
        } else if (closed(vote)) {
            status.addProperty("title", "Completed");
            status.addProperty("style", "completesurvey");
        } else {
            status.addProperty("title", "New");
            status.addProperty("style", "newsurvey");
        }
        out.add("status", status);
        JsonArray files = new JsonArray();
        for (JsonElement f : vote.getAsJsonArray("files")) {
            JsonObject file = f.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", file.get("id"));
            o.add("title", file.get("title"));
            o.addProperty("size", String.valueOf(file.get("content").getAsString().getBytes(StandardCharsets.UTF_8).length));
            o.add("extensions", file.get("extensions"));
            o.addProperty("url", "/2.0/voting/file/" + file.get("id").getAsString());
            files.add(o);
        }
        out.add("files", files);
        return out;
    }

    private JsonObject vote(JsonObject org, String id) {
        for (JsonElement e : api.seed.getAsJsonArray("votes")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("id").getAsString().equals(id) && v.get("organizationID").getAsLong() == org.get("id").getAsLong()) return v;
        }
        return null;
    }

    private static JsonObject option(JsonObject question, String id) {
        for (JsonElement o : question.getAsJsonArray("options")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(id)) return o.getAsJsonObject();
        }
        return null;
    }

    private static List<String> chosen(JsonObject answer, String questionId) {
        List<String> out = new ArrayList<>();
        JsonObject all = answer.getAsJsonObject("answers");
        if (all.has(questionId)) all.getAsJsonArray(questionId).forEach(v -> out.add(v.getAsString()));
        return out;
    }

    private static boolean closed(JsonObject vote) {
        return vote.get("closed").getAsBoolean();
    }

    private static String key(JsonObject user, JsonObject vote) {
        return user.get("login").getAsString() + "|" + vote.get("id").getAsString();
    }
}
