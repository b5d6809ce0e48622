// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** The analytics library's general remote flags read by the app. */
public final class b7_2 {
    public static final RemoteFlag<Boolean> c = new RemoteFlag<>(false);
    public static final RemoteFlag<Long> b = new RemoteFlag<>(0L);
    public static final RemoteFlag<Long> S = new RemoteFlag<>(0L);
    public static final RemoteFlag<Long> U = new RemoteFlag<>(0L);
    public static final RemoteFlag<Long> V = new RemoteFlag<>(0L);
    public static final RemoteFlag<String> a0 = new RemoteFlag<>("");
    public static final RemoteFlag<Long> e0 = new RemoteFlag<>(0L);
    public static final RemoteFlag<Long> p0 = new RemoteFlag<>(0L);
    public static final RemoteFlag<Long> r0 = new RemoteFlag<>(0L);
    public static final RemoteFlag<String> u0 = new RemoteFlag<>("");
    public static final RemoteFlag<Long> v0 = new RemoteFlag<>(0L);

    private b7_2() {
    }
}
