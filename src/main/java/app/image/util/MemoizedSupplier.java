/*
 * Lazily computes one value and keeps it in the volatile field value, using double-checked
 * locking. get asks the wrapped ValueSupplier once and rejects null. getDiskCache builds a cache
 * under an image_manager_disk_cache directory once. Both methods read and write the same field.
 */
package app.image.util;

import java.io.File;

public final class MemoizedSupplier implements ValueSupplier {

    public final Object provider;
    public volatile Object value;

    public MemoizedSupplier(Object provider) {
        this.provider = provider;
    }

    public m8.a_2 getDiskCache() {
        if ((m8.a_2) this.value == null) {
            synchronized (this) {
                if ((m8.a_2) this.value == null) {
                    File cacheDir = ((fg.c_2) ((f0.a_2) this.provider).r).r.getCacheDir();
                    File diskCacheDir;
                    if (cacheDir == null) {
                        diskCacheDir = null;
                    } else {
                        diskCacheDir = new File(cacheDir, "image_manager_disk_cache");
                    }
                    m8.d_2 diskCache;
                    // The directory is used only if it exists or can be created; otherwise the
                    // value stays null and the fallback below is stored.
                    if (diskCacheDir != null && (diskCacheDir.isDirectory() || diskCacheDir.mkdirs())) {
                        diskCache = new m8.d_2();
                        diskCache.t = new ij.k_2(10);
                        diskCache.s = diskCacheDir;
                        // 262144000 is 250 * 1024 * 1024.
                        diskCache.q = 262144000L;
                        diskCache.r = new ij.k_2(11);
                    } else {
                        diskCache = null;
                    }
                    this.value = diskCache;
                }
                // Runs even after a successful build but only replaces a null value, so this
                // method never returns null.
                if ((m8.a_2) this.value == null) {
                    this.value = new tc.f_2(12);
                }
            }
        }
        return (m8.a_2) this.value;
    }

    @Override
    public Object get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object object = ((ValueSupplier) this.provider).get();
                    // A null from the wrapped supplier throws instead of being cached, so the next
                    // call tries again.
                    Preconditions.checkNotNullMessage(object, "Argument must not be null");
                    this.value = object;
                }
            }
        }
        return this.value;
    }
}
