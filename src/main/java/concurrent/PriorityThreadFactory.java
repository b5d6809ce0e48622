package concurrent;

import android.os.StrictMode;

/**
 * A thread factory's settings as R8 merged them into the app: RunnableDispatcher kind 4 applies the
 * thread priority and, when set, the StrictMode policy on the worker thread before its task runs.
 */
public final class PriorityThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
