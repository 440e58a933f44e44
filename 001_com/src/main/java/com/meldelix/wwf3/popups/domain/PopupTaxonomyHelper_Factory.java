/*
 * Supplies PopupTaxonomyHelper objects to Dagger from a ZTrackManager provider and a
 * LapsedUserManager provider. get() passes the stored providers to provideInstance, which resolves
 * both and calls the constructor, so each call yields a new helper. create wraps providers without
 * resolving them, and newPopupTaxonomyHelper takes the two objects directly.
 */
package com.meldelix.wwf3.popups.domain;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupTaxonomyHelper_Factory implements Factory<PopupTaxonomyHelper> {
  public final Provider<ZTrackManager> ztrackManagerProvider;

  public final Provider<LapsedUserManager> lapsedUserManagerProvider;

  public PopupTaxonomyHelper_Factory(Provider<ZTrackManager> ztrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    this.ztrackManagerProvider = ztrackManagerProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
  }

  @Override
  public PopupTaxonomyHelper get() {
    return provideInstance(ztrackManagerProvider, lapsedUserManagerProvider);
  }

  public static PopupTaxonomyHelper provideInstance(
      Provider<ZTrackManager> ztrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    // The providers are resolved in constructor order, tracker first; a failure in either one
    // leaves no helper built.
    return new PopupTaxonomyHelper(ztrackManagerProvider.get(), lapsedUserManagerProvider.get());
  }

  public static PopupTaxonomyHelper_Factory create(Provider<ZTrackManager> ztrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    return new PopupTaxonomyHelper_Factory(ztrackManagerProvider, lapsedUserManagerProvider);
  }

  public static PopupTaxonomyHelper newPopupTaxonomyHelper(ZTrackManager ztrackManager,
      LapsedUserManager lapsedUserManager) {
    return new PopupTaxonomyHelper(ztrackManager, lapsedUserManager);
  }
}
