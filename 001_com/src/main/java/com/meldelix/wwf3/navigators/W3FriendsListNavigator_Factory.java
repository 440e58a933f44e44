/*
 * Lets Dagger build W3FriendsListNavigator, whose only dependency is the activity. get() resolves
 * the activity provider, and the static create() wraps it.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FriendsListNavigator_Factory implements Factory<W3FriendsListNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public W3FriendsListNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public W3FriendsListNavigator get() {
    // Resolves the activity on each call and returns a new navigator every time.
    return new W3FriendsListNavigator(activityProvider.get());
  }

  public static Factory<W3FriendsListNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new W3FriendsListNavigator_Factory(activityProvider);
  }
}
