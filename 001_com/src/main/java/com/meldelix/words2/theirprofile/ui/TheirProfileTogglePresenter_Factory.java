/*
 * Dagger factory that builds a TheirProfileTogglePresenter with a track helper taken from its
 * provider.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirProfileTogglePresenter_Factory implements Factory<TheirProfileTogglePresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public TheirProfileTogglePresenter_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public final TheirProfileTogglePresenter get() {
    return new TheirProfileTogglePresenter(trackHelperProvider.get());
  }

  /**
   * Only wraps the provider; nothing is built until get is called.
   */
  public static Factory<TheirProfileTogglePresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new TheirProfileTogglePresenter_Factory(trackHelperProvider);
  }
}
