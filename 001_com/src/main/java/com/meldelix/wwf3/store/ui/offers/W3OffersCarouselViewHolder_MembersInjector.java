/*
 * A Dagger MembersInjector that fills the image loader field of W3OffersCarouselViewHolder from a
 * provider.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3OffersCarouselViewHolder_MembersInjector
    implements MembersInjector<W3OffersCarouselViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W3OffersCarouselViewHolder_MembersInjector(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<W3OffersCarouselViewHolder> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new W3OffersCarouselViewHolder_MembersInjector(imageLoaderManagerProvider);
  }

  @Override
  public void injectMembers(W3OffersCarouselViewHolder instance) {
    // Resolves the provider on every injection, so each holder receives whatever the binding
    // yields at that moment.
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  /**
   * A static setter that writes the package-visible field directly and can be used without a
   * provider.
   */
  public static void injectMImageLoaderManager(
      W3OffersCarouselViewHolder instance, ImageLoaderManager mImageLoaderManager) {
    instance.mImageLoaderManager = mImageLoaderManager;
  }
}
