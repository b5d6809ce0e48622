/*
 * Subclass of e_2 that stores the result of hashCode and zeroes it in clear, put, g, h and i
 * before calling the superclass, so after any of those calls the next hashCode recomputes.
 */
package app.image.util;

import t.e_2;

/**
 * A map that caches its hash code until it is next modified.
 */
public final class HashCodeCachingMap extends e_2 {
    /**
     * 0 means not yet computed, so a map whose real hash is 0 recomputes on every call.
     */
    public int cachedHashCode;

    public HashCodeCachingMap(int i3) {
        super(i3);
    }

    @Override
    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final Object put(Object k3, Object v5) {
        this.cachedHashCode = 0;
        return super.put(k3, v5);
    }

    @Override
    public final void g(e_2 map) {
        this.cachedHashCode = 0;
        super.g(map);
    }

    @Override
    public final Object h(int i3) {
        this.cachedHashCode = 0;
        return super.h(i3);
    }

    @Override
    public final Object i(int i3, Object obj) {
        this.cachedHashCode = 0;
        return super.i(i3, obj);
    }
}
