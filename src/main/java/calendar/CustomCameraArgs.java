/*
 * Stateless serializable marker: all instances are equal, share hash 1231, and print fixed text
 * saying withoutCheckPermissionCamera=true.
 */
package calendar;

import java.io.Serializable;

public final class CustomCameraArgs implements Serializable {

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CustomCameraArgs);
    }

    public final int hashCode() {
        return 1231;
    }

    public final String toString() {
        return "ArgCustom(withoutCheckPermissionCamera=true)";
    }
}
