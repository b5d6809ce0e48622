/*
 * Converts one resource into another, using the given decode options.
 */
package app.transform;

import app.image.decode.Options;
import app.image.engine.Resource;

public interface ValueTransformer {

    Resource transform(Resource resource, Options options);
}
