/*
 * Creates a W2BadgePresenterFactory each time get() is called. It pulls the image loader, the ads
 * flag and the span size from the three providers it stores when it is constructed or built
 * through create.
 */
package com.meldelix.words2.ui.badge;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgePresenterFactory_Factory implements Factory<W2BadgePresenterFactory> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<Boolean> shouldShowAdsProvider;

  private final Provider<Integer> spanSizeProvider;

  public W2BadgePresenterFactory_Factory(
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<Integer> spanSizeProvider) {  
      assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;  
      assert shouldShowAdsProvider != null;
    this.shouldShowAdsProvider = shouldShowAdsProvider;  
      assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;  
  }

  /**
   * Each call builds a new factory. The Boolean and Integer values are unboxed into the
   * constructor's primitive parameters, so a null from either provider throws
   * NullPointerException.
   */
  @Override
  public final W2BadgePresenterFactory get() {  
      return new W2BadgePresenterFactory(imageLoaderManagerProvider.get(), shouldShowAdsProvider.get(), spanSizeProvider.get());
  }

  /**
   * A static shortcut that returns the same object as the constructor, typed as Dagger's Factory
   * interface.
   */
  public static Factory<W2BadgePresenterFactory> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<Integer> spanSizeProvider) {  
      return new W2BadgePresenterFactory_Factory(imageLoaderManagerProvider, shouldShowAdsProvider, spanSizeProvider);
  }
}
