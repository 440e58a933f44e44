package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * Loads the bitmap of a custom tile through the image loader when subscribed; the asset manager's
 * BitmapEmitterListener hands the result (or the failure) to the subscriber.
 */
public final class CustomTileBitmapSupplier implements Func0<Observable<Bitmap>> {
    public final CustomTileAssetManager assetManager;
    public final String assetUri;

    public CustomTileBitmapSupplier(CustomTileAssetManager assetManager, String assetUri) {
        this.assetManager = assetManager;
        this.assetUri = assetUri;
    }

    @Override
    public final Observable<Bitmap> call() {
        return Observable.create(new Action1<Emitter<Bitmap>>() {
            @Override
            public void call(Emitter<Bitmap> emitter) {
                // Loading starts only on subscription, and each subscription gets its own listener
                // bound to this asset manager.
                assetManager.imageLoaderManager.loadImage(assetUri, assetManager.new BitmapEmitterListener(emitter));
            }
        }, Emitter.BackpressureMode.BUFFER);
    }
}
