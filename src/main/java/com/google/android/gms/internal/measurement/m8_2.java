package com.google.android.gms.internal.measurement;

import lorrirex.MeasurementFlags;

/** Measurement flag access R8 placed in this package: a() gives the flag names read before a flag check. */
public final class m8_2 {
    private m8_2() {
    }

    public static MeasurementFlags a() {
        return MeasurementFlags.INSTANCE;
    }
}
