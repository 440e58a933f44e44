/*
 * Dagger factory that builds a new PopupTaxonomyHelper from the tracking and lapsed-user providers
 * on each get.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupTaxonomyHelper_Factory implements Factory<PopupTaxonomyHelper> {
  private final Provider<ZTrackManager> ztTrackManagerProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  public PopupTaxonomyHelper_Factory(Provider<ZTrackManager> ztTrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    this.ztTrackManagerProvider = ztTrackManagerProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
  }

  @Override
  public PopupTaxonomyHelper get() {
    // Each call asks both providers for a value and builds a fresh helper; nothing is cached here.
    return new PopupTaxonomyHelper(ztTrackManagerProvider.get(), lapsedUserManagerProvider.get());
  }

  public static Factory<PopupTaxonomyHelper> create(Provider<ZTrackManager> ztTrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    // Same as calling the constructor; the providers are not queried until get.
    return new PopupTaxonomyHelper_Factory(ztTrackManagerProvider, lapsedUserManagerProvider);
  }
}
