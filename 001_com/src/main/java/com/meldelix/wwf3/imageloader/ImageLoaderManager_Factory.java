/*
 * Supplies ImageLoaderManager for Dagger from a Context provider; get reads the provider and
 * constructs a new manager, with new caches and a new loader, on every call. newImageLoaderManager
 * takes the context directly.
 */
package com.meldelix.wwf3.imageloader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderManager_Factory implements Factory<ImageLoaderManager> {
  public final Provider<Context> contextProvider;

  public ImageLoaderManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoaderManager get() {
    return provideInstance(contextProvider);
  }

  public static ImageLoaderManager_Factory create(Provider<Context> contextProvider) {
    return new ImageLoaderManager_Factory(contextProvider);
  }

  public static ImageLoaderManager provideInstance(Provider<Context> contextProvider) {
    // The context comes from the provider at call time and goes to the constructor's
    // application_context parameter.
    return new ImageLoaderManager(contextProvider.get());
  }

  public static ImageLoaderManager newImageLoaderManager(Context context) {
    return new ImageLoaderManager(context);
  }
}
