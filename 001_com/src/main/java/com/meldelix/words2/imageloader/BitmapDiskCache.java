/*
 * Contract for storing and fetching bitmaps on disk under string keys.
 */
package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;

public interface BitmapDiskCache {
    void put(String key, Bitmap bitmap);
    Bitmap get(String key);
}
