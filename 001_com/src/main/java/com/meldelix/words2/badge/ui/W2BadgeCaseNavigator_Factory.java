/*
 * Dagger factory that builds a W2BadgeCaseNavigator from the activity supplied by the injected
 * provider.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeCaseNavigator_Factory implements Factory<W2BadgeCaseNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public W2BadgeCaseNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final W2BadgeCaseNavigator get() {
    return new W2BadgeCaseNavigator(
        activityProvider.get());
  }

  public static Factory<W2BadgeCaseNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new W2BadgeCaseNavigator_Factory(activityProvider);
  }

}
