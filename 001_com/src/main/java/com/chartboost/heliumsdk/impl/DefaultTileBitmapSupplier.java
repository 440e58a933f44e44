/*
 * Builds the default tile image on demand: the drawable is decoded from resources, scaled to a
 * square whose side is the asset type's size dimension, and wrapped in an Observable that emits
 * it.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;

import rx.Observable;
import rx.functions.Func0;

public final class DefaultTileBitmapSupplier implements Func0 {
    public final CustomTileAssetManager assetManager;
    public final CustomTileAssetType assetType;

    public DefaultTileBitmapSupplier(CustomTileAssetManager assetManager, CustomTileAssetType assetType) {
        this.assetManager = assetManager;
        this.assetType = assetType;
    }

    @Override // rx.functions.Func0, java.util.concurrent.Callable
    public final Object call() {
        CustomTileAssetManager assetManager = this.assetManager;
        CustomTileAssetType assetType = this.assetType;
        Bitmap bitmap = BitmapFactory.decodeResource(assetManager.context.getResources(), com.meldelix.wwf3.R.drawable.tileset_default_tile);
        // getDimension returns pixels as a float and the cast truncates, so 47.8 becomes 47, and
        // that one value is used for both width and height.
        int size = (int) assetManager.context.getResources().getDimension(assetType.getSizeRes());
        // Decoding and scaling have already happened when call returns, so they run each time call
        // runs rather than when the Observable is subscribed; the false flag turns off bilinear
        // filtering.
        return Observable.just(Bitmap.createScaledBitmap(bitmap, size, size, false));
    }
}
