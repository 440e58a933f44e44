/*
 * Keeps bitmaps in memory, keyed by string, while tracking their total byte size against a fixed
 * limit. The map is in access order, so get and put move an entry to the most recent end, and put
 * evicts from the least recent end until the total is within the limit again. Each method that
 * changes entries also changes the running size, so size stays equal to the sum of the stored
 * bitmaps' byte counts.
 */
package com.meldelix.words2.utils;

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
     * The third argument, true, orders iteration from least to most recently accessed, which lets
     * eviction walk from the oldest entry.
     */
    private final Map<String, Bitmap> entries = new LinkedHashMap<>(100, 1.5F, true);
    /**
     * Tracked in bytes from Bitmap.getByteCount; every removal path reduces it by the removed
     * bitmap's size.
     */
    private long size = 0L;
    /**
     * Limit in bytes, compared with size only after a put.
     */
    private long limit;

    public MemoryCache(long limit)
    {
        this.limit = limit;
    }

    public long getSize()
    {
        return this.size;
    }

    public long getLimit()
    {
        return this.limit;
    }

    /**
     * On an access-ordered LinkedHashMap, a hit also moves the key to the most recent end.
     */
    public synchronized Bitmap get(String key)
    {
        Bitmap bm = null;

        try
        {
            bm = this.entries.get(key);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        return bm;
    }

    /**
     * Unlike get, this does not change access order.
     */
    public synchronized boolean containsKey(String key)
    {
        return this.entries.containsKey(key);
    }

    public synchronized boolean put(String key, Bitmap value)
    {
        boolean success = false;

        try
        {
            Bitmap previous = this.entries.get(key);
            if (previous != null)
            {
                // Takes off the size of a bitmap being replaced so it is not counted twice.
                this.size -= MemoryCache.sizeOf(previous);
            }

            this.entries.put(key, value);
            this.size += MemoryCache.sizeOf(value);

            // Evict least recently used entries until the cache fits its limit again
            if (this.size > this.limit)
            {
                // Evicts from the least recently used end; with limit 100 and A=40 and B=30
                // stored, putting C=50 gives 120, and only A is removed, leaving 80.
                Iterator<Map.Entry<String, Bitmap>> iter = this.entries.entrySet().iterator();
                while (iter.hasNext())
                {
                    Map.Entry<String, Bitmap> toCheck = iter.next();
                    this.size -= MemoryCache.sizeOf(toCheck.getValue());
                    // When the new bitmap alone is larger than the limit, the loop keeps going to
                    // the end and removes that bitmap too, leaving the cache empty.
                    iter.remove();
                    if (this.size <= this.limit)
                    {
                        break;
                    }
                }
            }

            success = true;
        }
        catch (Throwable e)
        {
            // Any Throwable is caught here, so put returns false rather than throwing.
            e.printStackTrace();
        }

        return success;
    }

    public synchronized void remove(String key)
    {
        try
        {
            // For a missing key, remove returns null and sizeOf counts it as 0, so size does not
            // change.
            this.size -= MemoryCache.sizeOf(this.entries.remove(key));
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public synchronized void clear()
    {
        try
        {
            this.entries.clear();
            this.size = 0L;
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    public synchronized List<String> clearKeysWithPrefix(String keyPrefix)
    {
        List<String> keysCleared = new ArrayList<>();

        try
        {
            // Removes through the iterator so that entries can be deleted during the walk without
            // a ConcurrentModificationException.
            Iterator<Map.Entry<String, Bitmap>> iter = this.entries.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry<String, Bitmap> toCheck = iter.next();
                final String key = toCheck.getKey();
                if (key.startsWith(keyPrefix))
                {
                    // Returns the removed keys in access order, oldest first.
                    keysCleared.add(key);
                    this.size -= MemoryCache.sizeOf(toCheck.getValue());
                    iter.remove();
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }

        return keysCleared;
    }

    private static long sizeOf(Bitmap value)
    {
        // Treats null as zero bytes, which covers missing keys and null values.
        return value == null ? 0 : value.getByteCount();
    }

    public Collection<String> keys()
    {
        synchronized (this)
        {
            // Returns a copy made under the lock, so callers can iterate it while the cache
            // changes.
            return new HashSet<>(this.entries.keySet());
        }
    }
}
