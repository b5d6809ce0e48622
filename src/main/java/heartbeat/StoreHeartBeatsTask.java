/*
 * Runs heartbeat storage work for a HeartBeatController as a Callable on its executor. Kind 0
 * drains all stored heartbeats into one compressed, encoded string. Any other kind records one
 * heartbeat for the current time, using the user agent from the controller's provider, and returns
 * null. Both kinds take the controller's monitor, the same one getHeartBeatCode holds.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.platforminfo.UserAgentPublisher;

public final class StoreHeartBeatsTask implements Callable {
    public final int kind;
    public final HeartBeatController owner;

    public StoreHeartBeatsTask(HeartBeatController heartBeatController, int i) {
        this.kind = i;
        this.owner = heartBeatController;
    }

    // Takes all stored heart beats, clears them and returns them as gzipped, base64 encoded JSON.
    private Object encodeHeartBeats() throws IOException, JSONException {
        HeartBeatController owner = this.owner;
        // Holding the lock from reading to deleting stops a concurrent store from adding a
        // heartbeat that would then be deleted without being sent.
        synchronized (owner) {
            HeartBeatStorage heartBeatStorage = (HeartBeatStorage) owner.storage.get();
            ArrayList list = heartBeatStorage.getAllHeartBeats();
            heartBeatStorage.deleteAllHeartBeats();
            JSONArray array = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                HeartBeatResult result = (HeartBeatResult) list.get(i);
                JSONObject object = new JSONObject();
                object.put("agent", result.userAgent);
                object.put("dates", new JSONArray(result.usedDates));
                array.put(object);
            }
            // The payload has the form {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"};
            // with no stored heartbeats it still encodes an empty array.
            JSONObject object = new JSONObject();
            object.put("heartbeats", array);
            object.put("version", "2");
            // GZIP writes into Base64, which writes into this buffer. The try block must close
            // both streams before the buffer is read, because closing flushes the gzip trailer and
            // the last Base64 characters.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // 11: URL-safe alphabet, no line wrapping, no padding
            try (Base64OutputStream base64Stream = new Base64OutputStream(stream, 11);
                    OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                gzipStream.write(object.toString().getBytes("UTF-8"));
            }
            return stream.toString("UTF-8");
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                return encodeHeartBeats();
            default:
                HeartBeatController owner = this.owner;
                synchronized (owner) {
                    ((HeartBeatStorage) owner.storage.get()).storeHeartBeat(System.currentTimeMillis(), ((UserAgentPublisher) owner.heartBeatProvider.get()).getUserAgent());
                }
                return null;
        }
    }
}
