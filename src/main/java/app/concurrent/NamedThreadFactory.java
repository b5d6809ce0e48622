/*
 * Creates threads through the platform default factory, first wrapping each task in a
 * WrappedRunnable, and gives every thread the same fixed name, so names do not tell pool threads
 * apart.
 */
package app.concurrent;

import threads.WrappedRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory defaultFactory;

    @Override
    public Thread newThread(Runnable r) {
        Runnable runnable = new WrappedRunnable(r, 1);
        Thread thread = this.defaultFactory.newThread(runnable);
        thread.setName(this.threadName);
        return thread;
    }

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
        this.defaultFactory = Executors.defaultThreadFactory();
    }
}
