// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** The analytics library's accessor for one flag group; r.q.q is its s7_2 flag source. */
public final class r7_2 {
    public static final r7_2 r = new r7_2();

    public final Holder q = new Holder(new s7_2());

    private r7_2() {
    }

    /** The memoized flag source. */
    public static final class Holder {
        public final Object q;

        Holder(Object q) {
            this.q = q;
        }
    }
}
