/*
 * Wraps the shared LocalBroadcastManager so callers can register, unregister and send in-app
 * broadcasts through one object; it holds nothing but the manager, so every call goes straight
 * through to it.
 */
package t1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** AndroidX LocalBroadcastManager under the name R8 gave it; each member hands on to the real manager. */
public final class b_2 {
    private final LocalBroadcastManager manager;

    private b_2(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /** LocalBroadcastManager.getInstance. */
    public static b_2 a(Context context) {
        // getInstance returns one process-wide manager, so wrappers made from different contexts
        // still share receivers.
        return new b_2(LocalBroadcastManager.getInstance(context));
    }

    /** LocalBroadcastManager.registerReceiver. */
    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    /** LocalBroadcastManager.sendBroadcast. */
    public boolean c(Intent intent) {
        // Returns false when no registered filter matched the intent.
        return manager.sendBroadcast(intent);
    }

    /** LocalBroadcastManager.unregisterReceiver. */
    public void d(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
