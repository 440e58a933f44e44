/*
 * Builds PermissionsManager for the injection graph from an Application provider and a
 * tracking-manager provider. Creation goes through one static path, and the no-argument get()
 * delegates to it.
 */
package com.meldelix.wwf3.permissions.domain;

import android.app.Application;

import com.meldelix.wwf3.analytics.domain.ZTrackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the providers, not the values, so each get() asks them again at the moment it is called.
 */
public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  public final Provider<Application> applicationProvider;

  public final Provider<ZTrackManager> trackManagerProvider;

  public PermissionsManager_Factory(Provider<Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.trackManagerProvider = trackManagerProvider;
  }

  @Override
  public PermissionsManager get() {
    return provideInstance(applicationProvider, trackManagerProvider);
  }

  public static PermissionsManager_Factory create(Provider<Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider) {
    return new PermissionsManager_Factory(applicationProvider, trackManagerProvider);
  }

  /**
   * Resolves both providers in constructor order, application first, and passes the results
   * straight to the constructor.
   */
  public static PermissionsManager provideInstance(Provider<Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider) {
    return new PermissionsManager(applicationProvider.get(), trackManagerProvider.get());
  }

  /**
   * Builds directly from ready values when no providers are involved.
   */
  public static PermissionsManager newPermissionsManager(Application app,
      ZTrackManager trackManager) {
    return new PermissionsManager(app, trackManager);
  }
}
