package com.meldelix.words2.utils.image;

import android.graphics.Bitmap;

/**
 * Disk-backed cache of bitmaps.
 */
public interface BitmapDiskCache
{
    /**
     * Stores a bitmap in the disk cache.
     *
     * @param key The key for the bitmap.
     * @param bitmap The bitmap to store in the cache.
     */
    public void put(String key, Bitmap bitmap);

    /**
     * @param key The key used to store the bitmap in the cache.
     * @return The bitmap or null if no bitmap found for the supplied key.
     */
    public Bitmap get(String key);
}
