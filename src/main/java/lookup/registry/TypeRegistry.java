/*
 * Caches decode paths keyed by the data, resource and transcode classes. register stores the given
 * path, or the shared DEFAULT_RESULT when the path is null, so a null path is still recorded as a
 * result for that key.
 */
package lookup.registry;

import keys.TripleClassKey;
import app.transform.BufferTransformer;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import decoding.DecodeEntry;
import decoding.DecodePath;

import caching.ObjectCache;

public final class TypeRegistry {
    public static final DecodePath DEFAULT_RESULT = new DecodePath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodeEntry(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new BufferTransformer(0), null)), null);
    public final AtomicReference lastResult = new AtomicReference();
    public final ObjectCache cache = new ObjectCache(0);

    public TypeRegistry() {
    }

    public final void register(Class dataClass, Class resourceClass, Class transcodeClass, DecodePath path) {
        Object result = path != null ? path : DEFAULT_RESULT;
        // Locking on the cache object makes concurrent register calls perform their puts one at a
        // time.
        synchronized (cache) {
            cache.put(new TripleClassKey(dataClass, resourceClass, transcodeClass), result);
        }
    }
}
