package components;

import android.content.Context;

import com.google.firebase.inject.Provider;

import heartbeat.HeartBeatStorage;

/**
 * A Firebase provider R8 merged by kind, holding a context and a string: kind 1 builds the heartbeat
 * storage of the app whose persistence key the string is.
 */
public final class ComponentFactoryArgs implements Provider {
    public final Context context;
    public final int kind;
    public final String key;

    public ComponentFactoryArgs(Context context, int kind, String key) {
        this.context = context;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                return new HeartBeatStorage(this.context, this.key);
            default:
                throw new IllegalStateException("Unknown provider kind " + this.kind);
        }
    }
}
