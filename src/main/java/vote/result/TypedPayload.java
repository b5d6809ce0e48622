/*
 * Carries a public Bundle, an int type code and a Serializable payload as a Directions value that
 * can itself be serialized. The char constructor only creates an empty Bundle, and both other
 * constructors call it first, so bundle is set before type and payload are.
 */
package vote.result;

import android.os.Bundle;

import navigation.Directions;

import presentation.realestate.creating.SerializableMarker;

import java.io.Serializable;

public final class TypedPayload implements Directions, Serializable {
    public Bundle bundle;
    public int type;
    public Serializable payload;

    public TypedPayload(final char unused) {
        this.bundle = new Bundle(0);
    }

    public TypedPayload(final int type) {
        this('\0');
        this.type = type;
        SerializableMarker marker;
        // Every branch, for type 6, 8 or any other, stores a fresh SerializableMarker as the
        // payload.
        switch (type) {
            case 6:
                marker = new SerializableMarker();
                this.payload = marker;
                return;
            case 8:
                marker = new SerializableMarker();
                this.payload = marker;
                return;
            default:
                marker = new SerializableMarker();
                this.payload = marker;
                return;
        }
    }

    public TypedPayload(final int kind, final Serializable payload) {
        this('\0');
        this.type = kind;
        this.payload = payload;
    }
}
