/*
 * Sets the holder's image loader field from a provider when the holder's constructor asks the
 * application component to inject it. injectMembers throws NullPointerException for a null
 * instance, while the static injectMImageLoaderManager sets the field without that check. Each
 * injection asks the provider again, so whether holders share one loader depends on the provider.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ProfileBadgesSectionViewHolder_MembersInjector implements MembersInjector<W2ProfileBadgesSectionViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W2ProfileBadgesSectionViewHolder_MembersInjector(Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<W2ProfileBadgesSectionViewHolder> create(Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new W2ProfileBadgesSectionViewHolder_MembersInjector(imageLoaderManagerProvider);
  }

  @Override
  public final void injectMembers(W2ProfileBadgesSectionViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.mImageLoaderManager = imageLoaderManagerProvider.get();
    }
  }

  public static void injectMImageLoaderManager(W2ProfileBadgesSectionViewHolder instance, Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    instance.mImageLoaderManager = imageLoaderManagerProvider.get();
  }
}
