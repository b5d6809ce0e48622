package executors;

import app.selratra.parcel.RunnableDispatcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one at a time, in order, on the given executor. Each task is wrapped in a
 * RunnableDispatcher kind 9, which calls scheduleNext when the task ends.
 */
public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        tasks.add(new RunnableDispatcher(this, 9, runnable));
        if (active == null) {
            scheduleNext();
        }
    }

    /** Starts the next queued task, if any. */
    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
