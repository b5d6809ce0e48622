/*
 * Immutable holder of two classes and a resource decoder. It defines no equals or hashCode, so
 * instances compare by identity.
 */
package lookup.registry;

import app.image.decode.ResourceDecoder;

public final class MultiClassKey {
    public final Class firstClass;
    public final Class secondClass;
    public final ResourceDecoder decoder;

    public MultiClassKey(Class firstClass, Class secondClass, ResourceDecoder decoder) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.decoder = decoder;
    }
}
