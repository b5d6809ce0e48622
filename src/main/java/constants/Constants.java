/*
 * Holds one shared ResourceLoader, built with the argument 5.
 */
package constants;

import deserialization.ResourceLoader;

public abstract class Constants {
    public static final ResourceLoader DEFAULT = new ResourceLoader(5);
}
