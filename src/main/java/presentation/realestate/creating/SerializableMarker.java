/*
 * Holds no state; its only trait is implementing java.io.Serializable.
 */
package presentation.realestate.creating;

import java.io.Serializable;

public final class SerializableMarker implements Serializable {
}
