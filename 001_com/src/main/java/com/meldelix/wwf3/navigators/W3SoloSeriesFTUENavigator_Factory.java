/*
 * Dagger Factory that builds a new W3SoloSeriesFTUENavigator on every get call.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesFTUENavigator_Factory implements Factory<W3SoloSeriesFTUENavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public W3SoloSeriesFTUENavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public W3SoloSeriesFTUENavigator get() {
    // The activity is drawn from its Provider on each get, so each navigator is bound to whatever
    // activity the Provider returns at that moment.
    return new W3SoloSeriesFTUENavigator(activityProvider.get());
  }

  public static Factory<W3SoloSeriesFTUENavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new W3SoloSeriesFTUENavigator_Factory(activityProvider);
  }
}
