/*
 * Map step for MetersRepositoryImpl history fetches: whatever the kind, D turns a ResponseBody
 * into a History through parse.
 */
package app.selratra.ru.selratra.data.repositories;

import app.selratra.ru.selratra.domain.models.meters.history.History;
import app.selratra.ru.selratra.domain.models.payments.Message;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import qh.b_2;

public final class MetersHandler implements b_2 {
    public final MetersRepositoryImpl repository;
    public final int kind;

    public MetersHandler(MetersRepositoryImpl metersRepositoryImpl, int i) {
        this.kind = i;
        this.repository = metersRepositoryImpl;
    }

    @Override
    public final Object D(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return parse(this.repository, (ResponseBody) obj);
        }
        if (i != 1) {
            return parse(this.repository, (ResponseBody) obj);
        }
        return parse(this.repository, (ResponseBody) obj);
    }

    /**
     * The map step the three history fetches share in MetersRepositoryImpl: the body's "message"
     * (when present) and the counters of the listed "years".
     */
    private static History parse(MetersRepositoryImpl repository, ResponseBody body) {
        try {
            // body.string reads the whole response into memory, and the body cannot be read a
            // second time after this.
            JSONObject json = new JSONObject(body.string());
            JSONObject msg = JsonExtensionsKt.getJSONObjectOrNull(json, "message");
            // Without a message object the Message is null; otherwise title, text and type are
            // read with optString, which gives a default for absent keys instead of throwing.
            Message message = msg == null ? null : new Message(msg.optString("title"), msg.optString("text"), msg.optString("type"));
            // Years are parsed first because the same list is then passed to getCounters alongside
            // the counters object.
            List<String> years = repository.getYears(JsonExtensionsKt.getJSONArrayOrNull(json, "years"));
            return new History(years, repository.getCounters(years, JsonExtensionsKt.getJSONObjectOrNull(json, "counters")), message);
        } catch (java.io.IOException | org.json.JSONException e) {
            // Thrown unchecked and unwrapped, as the Kotlin lambda does.
            throw MetersHandler.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception is rethrown without being
        // declared or wrapped; the RuntimeException return type only lets callers write throw
        // before the call.
        throw (T) thrown;
    }
}
