/*
 * Builds BrandedSoloPlayPresenter instances for Dagger by resolving its three dependencies from
 * providers held since construction.
 */
package com.meldelix.words2.brandedsoloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSoloPlayPresenter_Factory implements Factory<BrandedSoloPlayPresenter> {
  /**
   * Each provider is resolved lazily, at the moment a presenter is built rather than when the
   * factory is created.
   */
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public BrandedSoloPlayPresenter_Factory(
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  /**
   * Every call returns a new presenter and calls get on each provider again, so nothing here
   * caches the presenter or its dependencies.
   */
  @Override
  public BrandedSoloPlayPresenter get() {
    return new BrandedSoloPlayPresenter(
        brandedSoloPlayManagerProvider.get(),
        createGameNavigatorProvider.get(),
        trackHelperProvider.get());
  }

  /**
   * Static entry point that simply wraps the three providers in a new factory, in the same order
   * as the presenter's constructor takes them.
   */
  public static Factory<BrandedSoloPlayPresenter> create(
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new BrandedSoloPlayPresenter_Factory(
        brandedSoloPlayManagerProvider, createGameNavigatorProvider, trackHelperProvider);
  }
}
