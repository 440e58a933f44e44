/*
 * Loads a tile image as a Bitmap. The parameter object carries a tileset id and an asset type, and
 * both are passed to CustomTileAssetManager.loadAssetFromTilesetId, whose observable becomes the
 * use case's result.
 */
package com.meldelix.wwf3.customtile.domain;

import android.graphics.Bitmap;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCustomTileAssetUseCase extends UseCase<Bitmap, GetCustomTileAssetUseCaseData> {
    private CustomTileAssetManager assetManager;

    @Inject
    GetCustomTileAssetUseCase(MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            CustomTileAssetManager assetManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.assetManager = assetManager;
    }

    @Override
    public Observable<Bitmap> buildUseCaseObservable(
            GetCustomTileAssetUseCaseData getCustomTileAssetUseCaseData) {
        // The parameter is dereferenced directly, so a null GetCustomTileAssetUseCaseData fails
        // with a NullPointerException when the observable is built.
        return assetManager.loadAssetFromTilesetId(
                getCustomTileAssetUseCaseData.tilesetId(), getCustomTileAssetUseCaseData.assetType());
    }
}
