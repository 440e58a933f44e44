/*
 * Keeps bitmaps in memory under string keys within a byte budget, evicting least recently used
 * entries once the total exceeds it. A LinkedHashMap in access order supplies the recency, and
 * currentSize tracks the sum of Bitmap.getByteCount over stored values; put, remove,
 * clearKeysWithPrefix and trim adjust it as entries come and go.
 */
package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemoryCache {

    /**
     * Access order (third argument true) means each get or put moves the key to the tail, so
     * iteration starts at the least recently used entry.
     */
    private final Map<String, Bitmap> lruMap = new LinkedHashMap<>(100, 1.5f, true);
    private long currentSize = 0;
    private long sizeLimit;

    public MemoryCache(long maxSize) {
        this.sizeLimit = maxSize;
    }

    public long getSize() {
        return currentSize;
    }

    public long getLimit() {
        return sizeLimit;
    }

    public synchronized Bitmap get(String key) {
        try {
            return lruMap.get(key);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean containsKey(String key) {
        return lruMap.containsKey(key);
    }

    public synchronized boolean put(String key, Bitmap value) {
        try {
            // Subtracting the replaced bitmap first keeps currentSize equal to the stored total
            // when a key is reused.
            Bitmap oldValue = lruMap.get(key);
            if (oldValue != null) {
                currentSize -= sizeOf(oldValue);
            }
            lruMap.put(key, value);
            currentSize += sizeOf(value);

            // A value larger than the whole limit ends up evicted too, because trim keeps removing
            // until the total fits and the new entry sits last.
            trim();
            return true;
        } catch(Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    public synchronized void remove(String key) {
        try {
            Bitmap removed = lruMap.remove(key);
            // A missing key yields null, which sizeOf counts as zero, so currentSize is unchanged.
            currentSize -= sizeOf(removed);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public synchronized void clear() {
        try {
            lruMap.clear();
            currentSize = 0;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public synchronized List<String> clearKeysWithPrefix(String prefix) {
        List<String> removedKeys = new ArrayList<>();
        try {
            Iterator<Map.Entry<String, Bitmap>> iterator = lruMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Bitmap> entry = iterator.next();
                String key = entry.getKey();
                if (key.startsWith(prefix)) {
                    removedKeys.add(key);
                    currentSize -= sizeOf(entry.getValue());
                    iterator.remove();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return removedKeys;
    }

    // Evicts least recently used entries until the cache is within its limit
    private void trim() {
        // Example: limit 10, entries A=4 then B=4, putting C=4 gives 12; A goes first, leaving 8,
        // and the loop stops.
        if (currentSize > sizeLimit) {
            Iterator<Map.Entry<String, Bitmap>> iterator = lruMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Bitmap> entry = iterator.next();
                currentSize -= sizeOf(entry.getValue());
                iterator.remove();
                if (currentSize <= sizeLimit) {
                    break;
                }
            }
        }
    }

    private static long sizeOf(Bitmap value) {
        return (value == null) ? 0 : value.getByteCount();
    }
    
    public Collection<String> keys() {
        synchronized (this) {
            // Returns a copy, so callers can iterate it without holding the lock.
            return new HashSet<>(lruMap.keySet());
        }
    }
}
