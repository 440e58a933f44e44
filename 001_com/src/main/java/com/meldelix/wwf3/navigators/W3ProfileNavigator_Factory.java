/*
 * Dagger factory for W3ProfileNavigator that holds a provider for the activity. get and
 * provideInstance resolve the activity again on each call and build a new navigator each time.
 * newW3ProfileNavigator builds one directly from an activity the caller already has.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ProfileNavigator_Factory implements Factory<W3ProfileNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public W3ProfileNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public W3ProfileNavigator get() {
    return provideInstance(activityProvider);
  }

  public static W3ProfileNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new W3ProfileNavigator_Factory(activityProvider);
  }

  public static W3ProfileNavigator newW3ProfileNavigator(Words2UXBaseActivity activity) {
    return new W3ProfileNavigator(activity);
  }

  public static W3ProfileNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider) {
    // The navigator accepts a null activity, so a provider that yields null does not stop
    // construction here.
    return new W3ProfileNavigator(activityProvider.get());
  }
}
