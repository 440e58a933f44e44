/*
 * Lets Dagger fill the injected ImageLoaderManager field of an existing
 * W2ProfileBadgesSectionViewHolder. The provider is stored once and asked for a value on each
 * injectMembers call.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ProfileBadgesSectionViewHolder_MembersInjector implements MembersInjector<W2ProfileBadgesSectionViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W2ProfileBadgesSectionViewHolder_MembersInjector(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<W2ProfileBadgesSectionViewHolder> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new W2ProfileBadgesSectionViewHolder_MembersInjector(imageLoaderManagerProvider);
  }

  @Override
  public void injectMembers(W2ProfileBadgesSectionViewHolder instance) {
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  /**
   * Writes the field directly, so mImageLoaderManager in the holder must stay non-private and keep
   * this name and type.
   */
  public static void injectMImageLoaderManager(W2ProfileBadgesSectionViewHolder instance,
      ImageLoaderManager mImageLoaderManager) {
    instance.mImageLoaderManager = mImageLoaderManager;
  }
}
