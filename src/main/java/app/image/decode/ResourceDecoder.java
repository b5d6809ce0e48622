/*
 * Decoder reporting whether it handles a source, and decoding it into a Resource.
 */
package app.image.decode;

import java.io.IOException;

import resource.Resource;

public interface ResourceDecoder {
    Resource decode(Object obj, int i, int i2, Options options) throws Exception;

    boolean handles(Object obj, Options options) throws IOException;
}
