/*
 * Supplies FriendsListNavigator, taking an activity from the provider on each get(), so every call
 * builds a new navigator.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsListNavigator_Factory implements Factory<FriendsListNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public FriendsListNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FriendsListNavigator get() {
    return new FriendsListNavigator(
        activityProvider.get());
  }

  /**
   * Static entry point that only wraps the provider, the same as calling the constructor.
   */
  public static Factory<FriendsListNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new FriendsListNavigator_Factory(activityProvider);
  }
}
