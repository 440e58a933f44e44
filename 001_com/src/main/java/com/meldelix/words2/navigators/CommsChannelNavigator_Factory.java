/*
 * Dagger factory for CommsChannelNavigator. get() combines the current activity with a tracking
 * helper from its provider, constructs the navigator, applies member injection and returns it.
 * Each call creates a new navigator, but whether the tracking helper is shared depends on how its
 * provider is bound. The static create method and the constructor are interchangeable.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommsChannelNavigator_Factory implements Factory<CommsChannelNavigator> {
  /**
   * Performs post-construction injection on each navigator that get() builds.
   */
  private final MembersInjector<CommsChannelNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public CommsChannelNavigator_Factory(
      MembersInjector<CommsChannelNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // Null checks that take effect only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public CommsChannelNavigator get() {
    // The activity provider is read first, then the tracking helper provider, matching the
    // constructor's parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommsChannelNavigator(activityProvider.get(), trackHelperProvider.get()));
  }

  public static Factory<CommsChannelNavigator> create(
      MembersInjector<CommsChannelNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new CommsChannelNavigator_Factory(membersInjector, activityProvider, trackHelperProvider);
  }
}
