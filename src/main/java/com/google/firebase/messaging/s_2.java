package com.google.firebase.messaging;

/**
 * An R8-merged helper object under the name R8 gave it; the event store's client-metrics read uses
 * it as the metrics builder: s the time window, t the per-source metrics list, u the global
 * metrics, r the app namespace.
 */
public final class s_2 {
    public final int q;
    public Object r;
    public Object s;
    public Object t;
    public Object u;

    /** kind selects the merged use; the flag is not kept. */
    public s_2(int kind, boolean unused) {
        this.q = kind;
    }
}
