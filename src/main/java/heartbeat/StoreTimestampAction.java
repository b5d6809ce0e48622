/*
 * Writes the captured timestamp into the given MutablePreferences under
 * HeartBeatStorage.timestampKey when invoked, and returns null.
 */
package heartbeat;

import kotlin.jvm.functions.Function1;

import androidx.datastore.preferences.core.MutablePreferences;

public final class StoreTimestampAction implements Function1 {

    /**
     * Fixed at construction, so every invoke writes the same value.
     */
    public final long timestamp;

    public StoreTimestampAction(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        ((MutablePreferences) obj).set(HeartBeatStorage.timestampKey, timestamp);
        return null;
    }
}
