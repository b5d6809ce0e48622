// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** The analytics library's accessor for one flag group; r.q.q is its x6_2 flag source. */
public final class w6_2 {
    public static final w6_2 r = new w6_2();

    public final Holder q = new Holder(new x6_2());

    private w6_2() {
    }

    /** The memoized flag source. */
    public static final class Holder {
        public final Object q;

        Holder(Object q) {
            this.q = q;
        }
    }
}
