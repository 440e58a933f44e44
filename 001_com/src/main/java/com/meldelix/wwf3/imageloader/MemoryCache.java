/*
 * Keeps bitmaps in memory under string keys, bounded by a byte limit. A LinkedHashMap in access
 * order keeps the least recently used entries at the front. currentSize holds the summed
 * getByteCount of the stored bitmaps, and put evicts from the front until the total is back within
 * the limit. The methods that touch the map are synchronized on the instance, apart from
 * trimToLimit, which put calls while holding that lock.
 */
package com.meldelix.wwf3.imageloader;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemoryCache {
    public final Map<String, Bitmap> lruMap;

    /**
     * Every mutator adjusts this total: put, remove, clear, clearKeysWithPrefix and trimToLimit.
     */
    public long currentSize;
    public long limit;

    /**
     * At creation time, the MemoryCache has to be given a max size
     */
    public MemoryCache(long maxMemory) {
        // The third argument, true, selects access order: each get or put moves its entry to the
        // end, so iteration starts with the least recently used entry.
        lruMap = new LinkedHashMap<>(100, 1.5f, true);
        currentSize = 0;
        limit = maxMemory;
    }

    /**
     * A null value counts as 0 bytes, so removing an absent key leaves currentSize unchanged.
     */
    public static long sizeOf(Bitmap value) {
        if (value == null) {
            return 0;
        }
        return value.getByteCount();
    }

    /**
     * Example: with limit 100, currentSize 130 and entries of 20, 20 and 50 bytes in LRU order,
     * the first removal leaves 110, the second 90, and the loop stops.
     */
    public final void trimToLimit() {
        if (currentSize <= this.limit) {
            return;
        }
        Iterator<Map.Entry<String, Bitmap>> iterator = lruMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Bitmap> entry = iterator.next();
            currentSize -= MemoryCache.sizeOf(entry.getValue());
            iterator.remove();
            if (currentSize <= this.limit) {
                break;
            }
        }
    }

    /**
     * clear everything from the cache
     */
    public synchronized void clear() {
        try {
            lruMap.clear();
            currentSize = 0;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Remove keys with the given prefix.
     */
    public synchronized List<String> clearKeysWithPrefix(String prefix) {
        // Returns the removed keys; currentSize is reduced by their bitmaps' sizes.
        List<String> cleared = new ArrayList<>();
        try {
            Iterator<Map.Entry<String, Bitmap>> it = lruMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Bitmap> entry = it.next();
                String key = entry.getKey();
                // Removes through the iterator so the map can shrink during the walk without a
                // ConcurrentModificationException.
                if (key.startsWith(prefix)) {
                    cleared.add(key);
                    currentSize -= MemoryCache.sizeOf(entry.getValue());
                    it.remove();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cleared;
    }

    public synchronized boolean containsKey(String key) {
        return lruMap.containsKey(key);
    }

    /**
     * return the cached object, null if this object is not in the cache
     */
    public synchronized Bitmap get(String key) {
        try {
            return lruMap.get(key);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    public long getLimit() {
        return this.limit;
    }

    public long getSize() {
        return currentSize;
    }

    public Collection<String> keys() {
        synchronized (this) {
            // Returns a copy, so callers can iterate it while the cache keeps changing.
            return new HashSet<>(lruMap.keySet());
        }
    }

    /**
     * We will add a key and value to the cache.
     */
    public synchronized boolean put(String key, Bitmap value) {
        try {
            // The old size is subtracted before the new one is added, so replacing a key does not
            // count it twice.
            Bitmap previous = lruMap.get(key);
            if (previous != null) {
                currentSize -= MemoryCache.sizeOf(previous);
            }
            lruMap.put(key, value);
            currentSize += sizeOf(value);
            // If the new bitmap alone exceeds the limit, trimming removes every entry, including
            // the new one.
            trimToLimit();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized void remove(String key) {
        try {
            currentSize -= MemoryCache.sizeOf(lruMap.remove(key));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
