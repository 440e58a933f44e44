/*
 * Contract for storing and fetching bitmaps on disk, keyed by URL.
 */
package com.meldelix.wwf3.imageloader;

import android.graphics.Bitmap;

public interface BitmapDiskCache {
    Bitmap get(String url);
    void put(String url, Bitmap bitmap);
}
