package ga;

import java.util.Map;

import com.google.android.datatransport.runtime.EncodedPayload;

/**
 * Transport runtime's EventInternal under the name R8 gave it, in the newer form the merged event store
 * writes (the build's 3.0.0 has no product id, pseudonymous id or experiment ids): a transport name,
 * b code, c payload, d event time, e uptime, f metadata, g product id, h pseudonymous id, i and j the
 * clear and encrypted experiment ids.
 */
public final class i_2 {
    public final String a;
    public final Integer b;
    public final EncodedPayload c;
    public final long d;
    public final long e;
    public final Map<String, String> f;
    public final Integer g;
    public final String h;
    public final byte[] i;
    public final byte[] j;

    public i_2(String transportName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis,
            Map<String, String> metadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear,
            byte[] experimentIdsEncrypted) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
        this.g = productId;
        this.h = pseudonymousId;
        this.i = experimentIdsClear;
        this.j = experimentIdsEncrypted;
    }
}
