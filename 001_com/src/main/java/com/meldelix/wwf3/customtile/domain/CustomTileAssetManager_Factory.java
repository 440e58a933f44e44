/*
 * Builds CustomTileAssetManager instances for Dagger from a context provider and an image loader
 * provider. get delegates to provideInstance, which pulls one value from each provider on every
 * call. Any single-instance caching happens outside this class.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileAssetManager_Factory implements Factory<CustomTileAssetManager> {
  public final Provider<Context> contextProvider;

  public final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public CustomTileAssetManager_Factory(
      Provider<Context> contextProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  @Override
  public CustomTileAssetManager get() {
    return provideInstance(contextProvider, imageLoaderManagerProvider);
  }

  public static CustomTileAssetManager_Factory create(
      Provider<Context> contextProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new CustomTileAssetManager_Factory(contextProvider, imageLoaderManagerProvider);
  }

  /**
   * Calls each provider once per invocation, context first, and passes both values straight to the
   * constructor.
   */
  public static CustomTileAssetManager provideInstance(
      Provider<Context> contextProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new CustomTileAssetManager(
        contextProvider.get(), imageLoaderManagerProvider.get());
  }

  /**
   * Builds an instance from values the caller already holds, without going through any provider.
   */
  public static CustomTileAssetManager newCustomTileAssetManager(Context context, ImageLoaderManager imageLoaderManager) {
    return new CustomTileAssetManager(context, imageLoaderManager);
  }
}
