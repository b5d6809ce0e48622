package heartbeat;

import kotlin.jvm.functions.Function1;

import prefs.Editor;

/**
 * Editor callback that writes the given timestamp under timestampKey and returns null.
 */
public final class StoreTimestampAction implements Function1 {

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
