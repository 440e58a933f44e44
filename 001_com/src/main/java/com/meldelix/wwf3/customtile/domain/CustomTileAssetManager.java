package com.meldelix.wwf3.customtile.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.DefaultTileBitmapSupplier;
import com.chartboost.heliumsdk.impl.BitmapSaveAction;
import com.chartboost.heliumsdk.impl.CustomTileBitmapSupplier;
import com.chartboost.heliumsdk.impl.ImageFailureHandler;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.wwf3.customtile.CustomTileConstants;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@Singleton
public class CustomTileAssetManager {
  public Context context;
  public ImageLoaderManager imageLoaderManager;

  @Inject
  public CustomTileAssetManager(@Named("application_context") Context context, ImageLoaderManager imageLoaderManager) {
    this.context = context;
    this.imageLoaderManager = imageLoaderManager;
  }

  public String getAssetUriForDefaultTileset(@NonNull CustomTileAssetType assetType) {
    // Textures have no default tileset URI
    if ((assetType == CustomTileAssetType.MELD_TEXTURE) ||
        (assetType == CustomTileAssetType.PARTICLE_TEXTURE)) {
      return null;
    }

    return assetType.getUriScheme() + "://" + CustomTileConstants.DEFAULT_CUSTOM_TILE_ID;
  }

  /**
   * The URI of a tileset's asset, in the "<scheme>://<tileset id>" form loadAssetForGameboard reads
   * (the default tileset's own URI for the default tile id).
   */
  public String getAssetUriForTileset(@NonNull CustomTilesetDatabaseModel tileset, @NonNull CustomTileAssetType assetType) {
    if (CustomTileConstants.DEFAULT_CUSTOM_TILE_ID.equals(tileset.tilesetId())) {
      return getAssetUriForDefaultTileset(assetType);
    }
    return assetType.getUriScheme() + "://" + tileset.tilesetId();
  }

  /**
   * Emits the bitmap of a tileset's asset once subscribed: the default tile's for the default tile
   * id, otherwise the custom tile's through the image loader (as loadAssetForGameboard loads them).
   */
  public Observable<Bitmap> loadAssetFromTilesetId(String tilesetId, @NonNull CustomTileAssetType assetType) {
    if (CustomTileConstants.DEFAULT_CUSTOM_TILE_ID.equals(tilesetId)) {
      return Observable.defer(new DefaultTileBitmapSupplier(this, assetType));
    }
    return Observable.defer(new CustomTileBitmapSupplier(this, assetType.getUriScheme() + "://" + tilesetId));
  }

  /**
   * Returns true only when the URI parsed and a background load was started; the bitmap itself
   * arrives later on the main thread. False means nothing was scheduled.
   */
  public boolean loadAssetForGameboard(String assetUriString) {
    // Verify URI string.
    if (TextUtils.isEmpty(assetUriString)) {
      // No URI provided to process.
      return false;
    }

    String[] assetUriChunks = assetUriString.split("://");
    if (assetUriChunks.length <= 1) {
      // URI is missing scheme or asset ID
      return false;
    }

    // An unknown or empty scheme maps to INVALID, which is rejected here.
    CustomTileAssetType assetType = CustomTileAssetType.fromScheme(assetUriChunks[0]);
    if (assetType == CustomTileAssetType.INVALID) {
      // Invalid asset type found in URI
      return false;
    }

    String assetId = assetUriChunks[1];
    if (TextUtils.isEmpty(assetId)) {
      // Missing asset ID in URI
      return false;
    }

    Observable<Bitmap> bitmapEmitter;

    // Comparison is exact and case-sensitive, so only the literal "default" takes the default-tile
    // path.
    if (assetId.equals(CustomTileConstants.DEFAULT_CUSTOM_TILE_ID)) {
      // Load the bitmap for a default tile
      bitmapEmitter = Observable
          .defer(new DefaultTileBitmapSupplier(this, assetType));
    } else {
    // Load the bitmap for a custom tile
    bitmapEmitter = Observable
        .defer(new CustomTileBitmapSupplier(this, assetUriString));
    }

    // Load in the background, deliver the result on the main thread
    bitmapEmitter
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BitmapSaveAction(this, assetUriString, assetType),
            new ImageFailureHandler(assetUriString)
        );
    // Returning true does not mean the load succeeded; failures go to the error subscriber
    // instead.
    return true;
  }

  /**
   * {@link W2ImageLoadingListener} that converts image-loaded success/failure callbacks into bitmap emission.
   */
  public class BitmapEmitterListener extends W2ImageLoadingListener {

    /**
     * Each callback ends the stream exactly once, either with a single bitmap followed by
     * completion or with an error.
     */
    public final Emitter<Bitmap> emitter;

    public BitmapEmitterListener(@NonNull Emitter<Bitmap> emitter) {
      this.emitter = emitter;

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
      emitter.onError(new Throwable("Loading canceled for URL: " + imageUri));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      // onNext must come before onCompleted, or subscribers would never receive the bitmap.
      emitter.onNext(loadedImage);
      emitter.onCompleted();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason ex) {
      super.onLoadingFailed(imageUri, view, ex);

      // Stays empty when there is no failure reason or no cause, so the error message then ends
      // after "Details: ".
      String failMessage = "";
      if (ex != null && ex.getCause() != null) {
        failMessage += " " + ex.getCause().getMessage();
      }
      emitter.onError(new Throwable("Failed to load URL " + imageUri + ". Details: " + failMessage));
    }
  }
}
