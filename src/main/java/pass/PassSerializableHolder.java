/*
 * An empty marker type whose only trait is being Serializable.
 */
package pass;

import java.io.Serializable;

public final class PassSerializableHolder implements Serializable {
}
