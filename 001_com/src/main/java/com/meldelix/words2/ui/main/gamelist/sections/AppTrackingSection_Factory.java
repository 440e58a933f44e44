/*
 * Dagger factory for AppTrackingSection. Each get call builds a new section from a manager
 * provider, a presenter provider and a Boolean provider for the tablet flag. create is a static
 * wrapper around the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.apptracking.domain.AppTrackingManager;
import com.meldelix.words2.ui.main.gamelist.celldata.AppTrackingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingSection_Factory implements Factory<AppTrackingSection> {
  private final Provider<AppTrackingManager> appTrackingManagerProvider;

  private final Provider<AppTrackingPresenter> appTrackingPresenterProvider;

  /**
   * Supplies the value bound to the is_tablet name. get unboxes it for the constructor's boolean
   * parameter, so a null result would throw.
   */
  private final Provider<Boolean> isTabletProvider;

  public AppTrackingSection_Factory(
      Provider<AppTrackingManager> appTrackingManagerProvider,
      Provider<AppTrackingPresenter> appTrackingPresenterProvider,
      Provider<Boolean> isTabletProvider) {
    // Checked only with assertions enabled. Otherwise a null provider throws on the first get.
    assert appTrackingManagerProvider != null;
    this.appTrackingManagerProvider = appTrackingManagerProvider;
    assert appTrackingPresenterProvider != null;
    this.appTrackingPresenterProvider = appTrackingPresenterProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public AppTrackingSection get() {
    return new AppTrackingSection(
        appTrackingManagerProvider.get(),
        appTrackingPresenterProvider.get(),
        isTabletProvider.get());
  }

  public static Factory<AppTrackingSection> create(
      Provider<AppTrackingManager> appTrackingManagerProvider,
      Provider<AppTrackingPresenter> appTrackingPresenterProvider,
      Provider<Boolean> isTabletProvider) {
    return new AppTrackingSection_Factory(
        appTrackingManagerProvider, appTrackingPresenterProvider, isTabletProvider);
  }
}
