/*
 * Supplies W2BadgePresenterFactory instances to Dagger, using four providers, one for each
 * constructor argument in the same order.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgePresenterFactory_Factory implements Factory<W2BadgePresenterFactory> {
  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<Boolean> showAdsProvider;

  private final Provider<Boolean> showBadgeTypeProvider;

  private final Provider<Integer> spanSizeProvider;

  public W2BadgePresenterFactory_Factory(
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Boolean> showAdsProvider,
      Provider<Boolean> showBadgeTypeProvider,
      Provider<Integer> spanSizeProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.showAdsProvider = showAdsProvider;
    this.showBadgeTypeProvider = showBadgeTypeProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public W2BadgePresenterFactory get() {
    return new W2BadgePresenterFactory(
        imageLoaderProvider.get(),
        showAdsProvider.get(),
        showBadgeTypeProvider.get(),
        spanSizeProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the same providers in the
   * same order.
   */
  public static Factory<W2BadgePresenterFactory> create(
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Boolean> showAdsProvider,
      Provider<Boolean> showBadgeTypeProvider,
      Provider<Integer> spanSizeProvider) {
    return new W2BadgePresenterFactory_Factory(
        imageLoaderProvider, showAdsProvider, showBadgeTypeProvider, spanSizeProvider);
  }
}
