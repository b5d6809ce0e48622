// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** A remote boolean flag group of the analytics library. */
public final class y6_2 {
    public static final RemoteFlag<Boolean> a = new RemoteFlag<>(false);

    private y6_2() {
    }
}
