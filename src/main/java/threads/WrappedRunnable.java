package threads;

import android.os.Process;

/**
 * Play Services' thread-priority runnable (com.google.android.gms.common.util.concurrent.zza,
 * package-private in the build) under the name R8 gave it: sets the running thread's priority,
 * then runs the wrapped runnable.
 */
public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;
    public final int priority;

    public WrappedRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
