/*
 * Builds W3CreateGameNavigator for a caller-given activity, taking the tracking helper from an
 * injected provider.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3CreateGameNavigatorFactory {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  @Inject
  public W3CreateGameNavigatorFactory(Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.trackHelperProvider = trackHelperProvider;
  }

  public W3CreateGameNavigator create(Words2UXBaseActivity activity) {
    // The provider is called once per create, and its result is paired with the caller's activity.
    return new W3CreateGameNavigator(activity, trackHelperProvider.get());
  }
}
