/*
 * Dagger factory that builds an AppTrackingSection on each get, using a manager and a presenter
 * drawn from their providers. Each section creates its own spacer and presenter list, so two get
 * calls yield independent sections. The static create wraps the constructor.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.apptracking.domain.AppTrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingSection_Factory implements Factory<AppTrackingSection> {
  private final Provider<AppTrackingManager> appTrackingManagerProvider;
  private final Provider<AppTrackingPresenter> appTrackingPresenterProvider;

  public AppTrackingSection_Factory(Provider<AppTrackingManager> appTrackingManagerProvider,
      Provider<AppTrackingPresenter> appTrackingPresenterProvider) {
    this.appTrackingManagerProvider = appTrackingManagerProvider;
    this.appTrackingPresenterProvider = appTrackingPresenterProvider;
  }

  @Override
  public AppTrackingSection get() {
    // The providers are read here, not in the constructor, so each section receives whatever
    // instances the providers hand out at this call.
    return new AppTrackingSection(appTrackingManagerProvider.get(), appTrackingPresenterProvider.get());
  }

  public static Factory<AppTrackingSection> create(
      Provider<AppTrackingManager> appTrackingManagerProvider,
      Provider<AppTrackingPresenter> appTrackingPresenterProvider) {
    return new AppTrackingSection_Factory(appTrackingManagerProvider, appTrackingPresenterProvider);
  }
}
