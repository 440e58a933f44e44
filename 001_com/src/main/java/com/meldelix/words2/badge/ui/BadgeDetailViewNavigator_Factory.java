/*
 * Dagger factory that builds a new BadgeDetailViewNavigator on every get() and fetches the
 * activity from its provider at that moment. It keeps no instance, so each call yields a separate
 * navigator with its own dialog reference.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeDetailViewNavigator_Factory implements Factory<BadgeDetailViewNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public BadgeDetailViewNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BadgeDetailViewNavigator get() {
    return new BadgeDetailViewNavigator(activityProvider.get());
  }

  public static Factory<BadgeDetailViewNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new BadgeDetailViewNavigator_Factory(activityProvider);
  }
}
