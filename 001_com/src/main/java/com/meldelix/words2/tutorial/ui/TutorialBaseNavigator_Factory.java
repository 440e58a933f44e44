/*
 * A Dagger factory that builds a new TutorialBaseNavigator on each get call. It reads the activity
 * and the is_tablet flag from their providers at that call, not when the factory is constructed.
 */
package com.meldelix.words2.tutorial.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialBaseNavigator_Factory implements Factory<TutorialBaseNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Boolean> isTabletProvider;

  public TutorialBaseNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<Boolean> isTabletProvider) {
    this.activityProvider = activityProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public TutorialBaseNavigator get() {
    // The Boolean from isTabletProvider is unboxed into the boolean parameter, so a null value
    // would throw here.
    return new TutorialBaseNavigator(activityProvider.get(), isTabletProvider.get());
  }

  public static Factory<TutorialBaseNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<Boolean> isTabletProvider) {
    return new TutorialBaseNavigator_Factory(activityProvider, isTabletProvider);
  }
}
