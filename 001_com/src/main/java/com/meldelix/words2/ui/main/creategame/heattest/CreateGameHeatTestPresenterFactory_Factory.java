/*
 * Supplies CreateGameHeatTestPresenterFactory instances for injection: each get call asks the
 * three providers for a tracker, a dialog navigator and a manager, then constructs a new presenter
 * factory with them. The providers are stored once at construction and never replaced.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.HeatTestDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameHeatTestPresenterFactory_Factory implements Factory<CreateGameHeatTestPresenterFactory> {
  private final Provider<Words2ZTrackHelper> trackerProvider;
  private final Provider<HeatTestDialogNavigator> dialogNavigatorProvider;
  private final Provider<CreateGameHeatTestManager> heatTestManagerProvider;

  public CreateGameHeatTestPresenterFactory_Factory(
      Provider<Words2ZTrackHelper> trackerProvider,
      Provider<HeatTestDialogNavigator> dialogNavigatorProvider,
      Provider<CreateGameHeatTestManager> heatTestManagerProvider) {
    // These null checks are plain Java asserts, so they fail only when assertions are enabled at
    // runtime.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dialogNavigatorProvider != null;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    assert heatTestManagerProvider != null;
    this.heatTestManagerProvider = heatTestManagerProvider;
  }

  @Override
  public final CreateGameHeatTestPresenterFactory get() {
    return new CreateGameHeatTestPresenterFactory(
        trackerProvider.get(),
        dialogNavigatorProvider.get(),
        heatTestManagerProvider.get());
  }

  /**
   * Static convenience that wraps the three providers in a new factory instance.
   */
  public static Factory<CreateGameHeatTestPresenterFactory> create(
      Provider<Words2ZTrackHelper> trackerProvider,
      Provider<HeatTestDialogNavigator> dialogNavigatorProvider,
      Provider<CreateGameHeatTestManager> heatTestManagerProvider) {
    return new CreateGameHeatTestPresenterFactory_Factory(
        trackerProvider, dialogNavigatorProvider, heatTestManagerProvider);
  }
}
