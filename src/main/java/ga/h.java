package ga;

import java.util.Map;

import com.google.android.datatransport.runtime.EncodedPayload;

/**
 * Transport runtime's EventInternal.Builder under the name R8 gave it (the newer form, see i_2): a
 * transport name, b pseudonymous id, c code, d product id, e payload, f event time, g uptime, h metadata,
 * i and j the experiment ids; b() builds the event.
 */
public final class h {
    public String a;
    public String b;
    public Integer c;
    public Integer d;
    public EncodedPayload e;
    public Long f;
    public Long g;
    public Map<String, String> h;
    public byte[] i;
    public byte[] j;

    /** The event; throws IllegalStateException naming the required properties that are unset. */
    public i_2 b() {
        String missing = "";
        if (a == null) {
            missing = " transportName";
        }
        if (e == null) {
            missing = missing + " encodedPayload";
        }
        if (f == null) {
            missing = missing + " eventMillis";
        }
        if (g == null) {
            missing = missing + " uptimeMillis";
        }
        if (h == null) {
            missing = missing + " autoMetadata";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new i_2(a, c, e, f, g, h, d, b, i, j);
    }
}
