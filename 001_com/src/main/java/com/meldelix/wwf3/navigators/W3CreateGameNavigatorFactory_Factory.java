/*
 * Lets Dagger supply W3CreateGameNavigatorFactory by passing its tracking helper provider through
 * unresolved. The static create() builds the same Factory.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CreateGameNavigatorFactory_Factory implements Factory<W3CreateGameNavigatorFactory> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public W3CreateGameNavigatorFactory_Factory(Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public W3CreateGameNavigatorFactory get() {
    // Passes the provider itself, so the helper is resolved only when the factory builds a
    // navigator.
    return new W3CreateGameNavigatorFactory(trackHelperProvider);
  }

  public static Factory<W3CreateGameNavigatorFactory> create(
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new W3CreateGameNavigatorFactory_Factory(trackHelperProvider);
  }
}
