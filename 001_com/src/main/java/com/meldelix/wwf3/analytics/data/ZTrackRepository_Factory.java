/*
 * Dagger factory that holds a Provider for WFTrackProvider and builds a new ZTrackRepository from
 * it on each get; newZTrackRepository skips the provider and takes the instance directly.
 */
package com.meldelix.wwf3.analytics.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZTrackRepository_Factory implements Factory<ZTrackRepository> {
  public final Provider<WFTrackProvider> trackProvider;

  public ZTrackRepository_Factory(Provider<WFTrackProvider> trackProvider) {
    this.trackProvider = trackProvider;
  }

  @Override
  public ZTrackRepository get() {
    return provideInstance(trackProvider);
  }

  public static ZTrackRepository_Factory create(Provider<WFTrackProvider> trackProvider) {
    return new ZTrackRepository_Factory(trackProvider);
  }

  public static ZTrackRepository newZTrackRepository(WFTrackProvider trackProvider) {
    return new ZTrackRepository(trackProvider);
  }

  public static ZTrackRepository provideInstance(Provider<WFTrackProvider> trackProvider) {
    // The provider is resolved on every call, so repeated calls may get different WFTrackProvider
    // instances unless its binding is scoped.
    return new ZTrackRepository(trackProvider.get());
  }
}
