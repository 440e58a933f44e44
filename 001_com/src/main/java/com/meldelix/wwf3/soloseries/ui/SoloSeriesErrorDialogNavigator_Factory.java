/*
 * Dagger Factory for SoloSeriesErrorDialogNavigator that keeps an activity Provider. Each get call
 * asks the provider for an activity and builds a new navigator with it; create wraps a provider in
 * a new factory.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesErrorDialogNavigator_Factory implements Factory<SoloSeriesErrorDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public SoloSeriesErrorDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final SoloSeriesErrorDialogNavigator get() {
    return new SoloSeriesErrorDialogNavigator(this.activityProvider.get());
  }

  public static Factory<SoloSeriesErrorDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new SoloSeriesErrorDialogNavigator_Factory(activityProvider);
  }
}
