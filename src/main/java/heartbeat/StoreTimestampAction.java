package heartbeat;

import functions.Callback;

import prefs.Editor;

/**
 * Editor callback that writes the given timestamp under timestampKey and returns null.
 */
public final class StoreTimestampAction implements Callback {

    public final long timestamp;

    public StoreTimestampAction(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Editor) obj).put(HeartBeatStorage.timestampKey, timestamp);
        return null;
    }
}
