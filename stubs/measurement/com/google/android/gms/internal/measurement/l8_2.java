// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** A remote flag group of the analytics library (a switch and a rate). */
public final class l8_2 {
    public static final RemoteFlag<Boolean> a = new RemoteFlag<>(false);
    public static final RemoteFlag<Double> c = new RemoteFlag<>(0.0);

    private l8_2() {
    }
}
