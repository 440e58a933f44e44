package com.meldelix.words2.utils.image.picasso;

import android.graphics.Bitmap;

import com.squareup.picasso.Cache;
import com.meldelix.words2.utils.MemoryCache;

/**
 * Lets Picasso store decoded bitmaps in the app's MemoryCache by passing get, set and clear
 * straight through under Picasso's keys. Size and limit are cast to int for Picasso. clearKeyUri
 * does nothing, so Picasso's per-URI invalidation leaves cached bitmaps in place.
 */
public class PicassoMemoryCache implements Cache {
    private MemoryCache memoryCache;

    public PicassoMemoryCache(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
    }

    @Override
    public Bitmap get(String key) {
        return memoryCache.get(key);
    }

    @Override
    public void set(String key, Bitmap bitmap) {
        memoryCache.put(key, bitmap);
    }

    @Override
    public void clearKeyUri(String keyPrefix) { /* unsupported */ }

    @Override
    public int size() {
        return (int)memoryCache.getSize();
    }

    @Override
    public int maxSize() {
        return (int)memoryCache.getLimit();
    }

    @Override
    public void clear() {
        memoryCache.clear();
    }
}
