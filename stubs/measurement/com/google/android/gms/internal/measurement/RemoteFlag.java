// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** One remote-config flag of the analytics library; b() reads its current value. */
public final class RemoteFlag<T> {
    private final T value;

    public RemoteFlag(T value) {
        this.value = value;
    }

    public T b() {
        return this.value;
    }
}
