/*
 * Dagger factory that builds W3SoloSeriesStorageService from a provider of the application, either
 * through get() or through the static helpers.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStorageService_Factory implements Factory<W3SoloSeriesStorageService> {
  private final Provider<Words2Application> applicationProvider;

  public W3SoloSeriesStorageService_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public W3SoloSeriesStorageService get() {
    // Each call constructs a new service, pulling the application from the provider at that
    // moment.
    return new W3SoloSeriesStorageService(applicationProvider.get());
  }

  public static Factory<W3SoloSeriesStorageService> create(
      Provider<Words2Application> applicationProvider) {
    return new W3SoloSeriesStorageService_Factory(applicationProvider);
  }

  /**
   * Builds the service directly from an application instance, without a provider.
   */
  public static W3SoloSeriesStorageService newW3SoloSeriesStorageService(
      Words2Application application) {
    return new W3SoloSeriesStorageService(application);
  }
}
