/*
 * Lets Dagger build W3CreateGameNavigator directly, with both the activity and the tracking helper
 * taken from providers. get() resolves both, and the static create() wraps the same pair.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CreateGameNavigator_Factory implements Factory<W3CreateGameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public W3CreateGameNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.activityProvider = activityProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public W3CreateGameNavigator get() {
    // Both providers are resolved on every call, activity first, matching the constructor's order.
    // A new navigator is returned each time.
    return new W3CreateGameNavigator(activityProvider.get(), trackHelperProvider.get());
  }

  public static Factory<W3CreateGameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new W3CreateGameNavigator_Factory(activityProvider, trackHelperProvider);
  }
}
