// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** The analytics library's accessor for the b7_2 flags; r.get() returns it, loading the flags. */
public final class z6_2 {
    public static final z6_2 r = new z6_2();

    private z6_2() {
    }

    public z6_2 get() {
        return this;
    }
}
