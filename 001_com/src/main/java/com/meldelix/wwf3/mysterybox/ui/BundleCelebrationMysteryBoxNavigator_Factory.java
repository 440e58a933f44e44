/*
 * Dagger factory that builds a new BundleCelebrationMysteryBoxNavigator on every get().
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleCelebrationMysteryBoxNavigator_Factory implements Factory<BundleCelebrationMysteryBoxNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public BundleCelebrationMysteryBoxNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BundleCelebrationMysteryBoxNavigator get() {
    // The activity is fetched on each call, not at construction, so each navigator gets whatever
    // activity the provider supplies at that moment.
    return new BundleCelebrationMysteryBoxNavigator(activityProvider.get());
  }

  public static Factory<BundleCelebrationMysteryBoxNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new BundleCelebrationMysteryBoxNavigator_Factory(activityProvider);
  }
}
