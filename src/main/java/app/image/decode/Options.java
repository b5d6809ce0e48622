/*
 * Map from Option2 to a chosen value that feeds the disk cache key and falls back to each option's
 * default on lookup.
 */
package app.image.decode;

import app.image.util.HashCodeCachingMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final HashCodeCachingMap values = new HashCodeCachingMap(0);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks entries by index below values.s, passing each option's key bytes and the value
        // values.j(i) to that option's own updater; feeding entries in another order would change
        // the digest.
        for (int i = 0; i < this.values.s; i++) {
            Object obj = this.values.j(i);
            DigestUpdater digestUpdater = ((Option2) this.values.f(i)).updater;
            String str = ((Option2) this.values.f(i)).key;
            // Key bytes are encoded with CacheKey.CHARSET once and cached on the option, so later
            // digests reuse them.
            if (((Option2) this.values.f(i)).keyBytes == null) {
                ((Option2) this.values.f(i)).keyBytes = str.getBytes(CacheKey.CHARSET);
            }
            digestUpdater.update(((Option2) this.values.f(i)).keyBytes, obj, messageDigest);
        }
    }

    public final Object get(Option2 option2) {
        // An option present in the map wins over its default; an absent option yields its own
        // value field.
        return this.values.containsKey(option2) ? this.values.get(option2) : option2.value;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
