package app.sync;

import rh.j_2;

public final class SynchronizedPool extends BoundedObjectPool {

    /**
     * Both overrides hold this lock, so acquire and release on this pool never run at the same
     * time.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(Object obj) {
        j_2.f(obj, "instance");
        synchronized (lock) {
            return super.release(obj);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
