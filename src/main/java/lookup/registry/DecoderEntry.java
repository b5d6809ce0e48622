/*
 * Immutable pairing of a data class with a prioritized encoder; it only holds the two values.
 */
package lookup.registry;

import app.image.decode.PrioritizedEncoder;

public final class DecoderEntry {
    public final Class dataClass;
    public final PrioritizedEncoder encoder;

    public DecoderEntry(Class dataClass, PrioritizedEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
