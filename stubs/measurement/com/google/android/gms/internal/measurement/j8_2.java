// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** The analytics library's accessor for the l8_2 flags; r.get() returns it, loading the flags. */
public final class j8_2 {
    public static final j8_2 r = new j8_2();

    private j8_2() {
    }

    public j8_2 get() {
        return this;
    }
}
