/*
 * Size-bounded cache. Entries live in an access-ordered LinkedHashMap, so get and put move a key
 * to the end and the first entry is the least recently used. put adds each value's sizeOf to
 * currentSize, and trimToSize then drops entries from the front until the total fits maxSize,
 * reporting each removal through onItemEvicted.
 */
package app.image.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);
    public long currentSize;
    public final long maxSize;

    public LruCache(long j) {
        this.maxSize = j;
    }

    public final synchronized Object get(Object obj) {
        SizedValue sizedValue = (SizedValue) this.map.get(obj);
        return sizedValue != null ? sizedValue.value : null;
    }

    /**
     * The default size is 1, so maxSize counts entries; subclasses override this for other
     * weights.
     */
    public int sizeOf(Object obj) {
        return 1;
    }

    public void onItemEvicted(Object obj, Object obj2) {
    }

    public final synchronized Object put(Object obj, Object obj2) {
        int iSizeOf = sizeOf(obj2);
        // A value as large as the whole cache is never stored: with the default size 1 and maxSize
        // 1, every put is rejected and reported as evicted.
        if (iSizeOf >= this.maxSize) {
            onItemEvicted(obj, obj2);
            return null;
        }
        if (obj2 != null) {
            this.currentSize += iSizeOf;
        }
        SizedValue sizedValue = (SizedValue) this.map.put(obj, obj2 == null ? null : new SizedValue(iSizeOf, obj2));
        if (sizedValue != null) {
            this.currentSize -= sizedValue.size;
            // Replacing a key with an equal value adjusts the size without an eviction callback.
            if (!sizedValue.value.equals(obj2)) {
                onItemEvicted(obj, sizedValue.value);
            }
        }
        trimToSize(this.maxSize);
        return sizedValue != null ? sizedValue.value : null;
    }

    public final synchronized void trimToSize(long j) {
        // Example with maxSize 3 and size 1 each: after a, b and c, putting d makes currentSize 4,
        // so a, the least recently used, is removed and reported.
        while (this.currentSize > j) {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            SizedValue sizedValue = (SizedValue) entry.getValue();
            this.currentSize -= sizedValue.size;
            Object key = entry.getKey();
            it.remove();
            onItemEvicted(key, sizedValue.value);
        }
    }
}
