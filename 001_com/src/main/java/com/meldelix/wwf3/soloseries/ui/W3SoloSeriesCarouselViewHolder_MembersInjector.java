/*
 * Fills the view holder's image loader field: injectMembers fetches one ImageLoaderManager from
 * the provider and assigns it to mImageLoaderManager.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesCarouselViewHolder_MembersInjector implements MembersInjector<W3SoloSeriesCarouselViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W3SoloSeriesCarouselViewHolder_MembersInjector(Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesCarouselViewHolder> create(Provider<ImageLoaderManager> imageLoaderManagerProvider) {    return new W3SoloSeriesCarouselViewHolder_MembersInjector(imageLoaderManagerProvider);  }

  @Override
  public final void injectMembers(W3SoloSeriesCarouselViewHolder instance) {
    // The provider is asked on every injection, so each view holder gets whatever the provider
    // returns at that moment.
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  /**
   * Assigns the field directly, so mImageLoaderManager in the view holder must stay non-private.
   */
  public static void injectMImageLoaderManager(W3SoloSeriesCarouselViewHolder instance, ImageLoaderManager mImageLoaderManager) {    instance.mImageLoaderManager = mImageLoaderManager;  }
}
