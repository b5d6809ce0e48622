/*
 * Identifies a cached entry by three values, a handler, a descriptor and a region string, with
 * equality over all three and a hash computed once at construction.
 */
package app.cache.key;

import app.cache.core.Descriptor;
import app.cache.core.ObjectUtils;
import app.screens2.MultiTypeHandler;

import java.util.Arrays;

public final class CacheKey {
    public final MultiTypeHandler payment;
    public final Descriptor source;
    public final String region;
    public final int hashCode;

    public CacheKey(MultiTypeHandler multiTypeHandler, Descriptor descriptor, String str) {
        this.payment = multiTypeHandler;
        this.source = descriptor;
        this.region = str;
        // The hash is taken once from the same three values that equals compares, so equal keys
        // always share a hash, and later lookups reuse the stored int.
        this.hashCode = Arrays.hashCode(new Object[]{multiTypeHandler, descriptor, str});
    }

    @Override
    public final boolean equals(Object obj) {
        // Null gives false, the same instance gives true, and any other type gives false before
        // the three fields are compared.
        if (obj != null) {
            if (obj != this) {
                if (obj instanceof CacheKey) {
                    CacheKey cacheKey = (CacheKey) obj;
                    if (!ObjectUtils.equal(this.payment, cacheKey.payment) || !ObjectUtils.equal(this.source, cacheKey.source) || !ObjectUtils.equal(this.region, cacheKey.region)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }
}
