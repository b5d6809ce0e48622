package com.google.android.gms.internal.measurement;

/** Protobuf-lite's ByteString as shaded into the measurement library, under the names R8 gave it: e is size(), a is byteAt(index). */
public abstract class x4_2 {
    public abstract int e();

    public abstract byte a(int index);
}
