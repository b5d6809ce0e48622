/*
 * Cache-keyed transformation producing a Resource from a resource and two ints.
 */
package app.image.decode;

import android.content.Context;

import resource.Resource;

public interface ResourceTransformation extends CacheKey {
    Resource transform(Context context, Resource resource, int i, int i2);
}
