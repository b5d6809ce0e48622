/*
 * Encodes an object into a file with options, returning a boolean result.
 */
package app.image.decode;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object obj, File file, Options options);
}
