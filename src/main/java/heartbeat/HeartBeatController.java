/*
 * Decides when a heartbeat is sent and moves heartbeat records into and out of a lazily built
 * HeartBeatStorage. Every storage access, here and in StoreHeartBeatsTask, holds this controller's
 * monitor, so reads, deletes and writes never interleave. Reading and flushing run on the injected
 * executor and are skipped while the device user is locked.
 */
package heartbeat;

import android.content.Context;
import android.os.Build;

import androidx.core.os.UserManagerCompat;

import components.ComponentFactoryArgs;
import com.google.firebase.components.Lazy;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Tasks;

public final class HeartBeatController implements HeartBeatInfo, HeartBeatRegistration {
    public final Context context;
    public final Executor executor;
    public final Provider heartBeatProvider;
    public final Lazy storage;
    public final Set tags;

    public HeartBeatController(Context context, String str, Set set, Provider heartBeatProvider, Executor executor) {
        Context context2 = context;
        // Lazy delays building the storage from context and persistence key until the first get.
        Lazy lazyProvider = new Lazy(new ComponentFactoryArgs(context2, 1, str));
        this.storage = lazyProvider;
        this.tags = set;
        this.executor = executor;
        this.heartBeatProvider = heartBeatProvider;
        this.context = context2;
    }

    /**
     * Returns 1 when shouldSend rejects the current time; otherwise it marks the send and returns
     * 3.
     */
    public final synchronized int getHeartBeatCode() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this.storage.get();
        if (!heartBeatStorage.shouldSend(currentTimeMillis)) {
            return 1;
        }
        heartBeatStorage.markSent();
        return 3;
    }

    public final Task getHeartBeatsTask() {
        // Below API 24 the check is false, so only newer devices skip work before the user
        // unlocks; the empty string stands for no heartbeats.
        if (Build.VERSION.SDK_INT >= 24 ? !UserManagerCompat.isUserUnlocked(this.context) : false) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new StoreHeartBeatsTask(this, 0));
    }

    public final void flushHeartBeats() {
        // With no ConfigSupplier registered, nothing is stored.
        if (this.tags.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (Build.VERSION.SDK_INT >= 24 ? !UserManagerCompat.isUserUnlocked(this.context) : false) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new StoreHeartBeatsTask(this, 1));
        }
    }
}
