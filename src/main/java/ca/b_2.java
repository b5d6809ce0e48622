package ca;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Transport runtime's SynchronizationGuard.CriticalSection under the name R8 gave it, with execute
 * renamed c; execute hands on to c.
 */
public interface b_2<T> extends SynchronizationGuard.CriticalSection<T> {
    T c();

    @Override
    default T execute() {
        return c();
    }
}
