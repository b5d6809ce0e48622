/*
 * Immutable pairing of a class with a resource encoder, stored in a field named decoder.
 */
package lookup.registry;

import app.image.decode.ResourceEncoder;

public final class TypeDecoderPair {
    public final Class clazz;
    public final ResourceEncoder decoder;

    public TypeDecoderPair(Class clazz, ResourceEncoder decoder) {
        this.clazz = clazz;
        this.decoder = decoder;
    }
}
