/*
 * Makes a BoundedObjectPool usable from several threads by running acquire and release while
 * holding one private lock. release also rejects a null instance before locking.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedPool extends BoundedObjectPool {

    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "instance");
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
