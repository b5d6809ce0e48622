/*
 * Named option with a default value and a digest updater; the key must be non-empty and alone
 * defines identity.
 */
package app.image.decode;

import android.text.TextUtils;

import descriptors.DaggerComponent;

public final class Option2 {
    public static final DaggerComponent NO_OP_UPDATER = new DaggerComponent(9);
    /**
     * Encoded key, filled lazily by Options.updateDiskCacheKey and reused on later digests.
     */
    public volatile byte[] keyBytes;
    public final String key;
    /**
     * Default that Options.get returns when no value has been set for this option.
     */
    public final Object value;
    public final DigestUpdater updater;

    public Option2(String str, Object obj, DigestUpdater digestUpdater) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = obj;
        this.updater = digestUpdater;
    }

    public static Option2 of(Object obj, String str) {
        return new Option2(str, obj, NO_OP_UPDATER);
    }

    /**
     * Only the key is compared, so two options with the same key but different defaults or
     * updaters are equal and replace each other as map keys.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof Option2) {
            return this.key.equals(((Option2) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
