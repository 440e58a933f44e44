package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;

import rx.functions.Func1;

/**
 * A concrete implementation of {@link Func1} that will be used to scale a {@link Bitmap}
 * according to the size specified by associated {@link CustomTileAssetType} and subsequently
 * putting the result in the cache.
 */

public final class ScaledBitmapCacheFunction implements Func1<Bitmap, Bitmap> {

    public final CustomTileAssetType assetType;
    public final CustomTileAssetManager assetManager; public final String cacheKey;

    /**
     * Necessary constructor to provide parameters to populate the properties from.
     *
     * @param assetManager The asset manager needed to store the bitmap scaled.
     * @param type The asset type defining the scaled size.
     * @param cacheKey The key with which to store the new scaled bitmap.
     */
    public ScaledBitmapCacheFunction(CustomTileAssetManager assetManager,
            CustomTileAssetType type, String cacheKey) {
        super(); this.assetManager = assetManager; this.assetType = type; this.cacheKey = cacheKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Bitmap call(Bitmap bitmap) {
        // getDimension returns pixels as a float, and the cast truncates; for example, 47.8
        // becomes 47.
        int size = (int) this.assetManager.context.getResources().getDimension(this.assetType.getSizeRes());
        // Always square, whatever the source aspect ratio. filter false gives unfiltered scaling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);
        // Replaces any entry under cacheKey. The same bitmap that is cached is returned.
        this.assetManager.imageLoaderManager.getMemoryCache().put(this.cacheKey, scaledBitmap);
        return scaledBitmap;
    }

}
