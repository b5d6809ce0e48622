// Stand-in for the analytics library's remote-config flags that the app's code reads: only the
// members the app reads, each flag holding its typed default.
package com.google.android.gms.internal.measurement;

/** One typed remote flag of the analytics library, made by its flag factory (MultiCallback's createLong/createBoolean/createString). */
public final class m4_2 {
    /** The lock the flags share. */
    public static final Object g = new Object();

    private final Object factory;
    private final String name;
    private final Object defaultValue;
    private final int type;

    /** type: 0 long, 1 boolean, 3 string. */
    public m4_2(Object factory, String name, Object defaultValue, int type) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
    }
}
