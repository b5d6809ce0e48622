package ta;

import android.os.IBinder;

/**
 * The compat messenger of play-services cloud messaging (IMessengerCompat.Proxy, package-private
 * there) under the name R8 gave it: it wraps the service binder.
 */
public final class g_2 {
    public final IBinder binder;

    public g_2(IBinder binder) {
        this.binder = binder;
    }
}
