/*
 * Dagger factory that builds a new CustomTileStorageService on each get call from the application
 * provider; sharing the package lets it reach the service's package-private constructor.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileStorageService_Factory implements Factory<CustomTileStorageService> {
  private final Provider<Words2Application> application;

  public CustomTileStorageService_Factory(Provider<Words2Application> application) {
    this.application = application;
  }

  @Override
  public CustomTileStorageService get() {
    return new CustomTileStorageService(application.get());
  }

  public static Factory<CustomTileStorageService> create(Provider<Words2Application> application) {
    return new CustomTileStorageService_Factory(application);
  }

  /**
   * Builds the service directly from an application instance, without going through a provider.
   */
  public static CustomTileStorageService newCustomTileStorageService(
      Words2Application application) {
    return new CustomTileStorageService(application);
  }
}
