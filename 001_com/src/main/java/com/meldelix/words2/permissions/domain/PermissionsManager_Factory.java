/*
 * Builds a PermissionsManager for dependency injection, taking an Application and a ZTrackManager
 * from their providers each time get is called.
 */
package com.meldelix.words2.permissions.domain;

import android.app.Application;

import com.meldelix.words2.analytics.domain.ZTrackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  private final Provider<Application> applicationProvider;
  private final Provider<ZTrackManager> trackManagerProvider;

  public PermissionsManager_Factory(
      Provider<Application> applicationProvider, Provider<ZTrackManager> trackManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.trackManagerProvider = trackManagerProvider;
  }

  @Override
  public PermissionsManager get() {
    // Each call constructs a new manager, so its constructor runs again and repeats the permission
    // tracking.
    return new PermissionsManager(applicationProvider.get(), trackManagerProvider.get());
  }

  /**
   * Static entry point that stores the two providers without fetching anything from them yet.
   */
  public static Factory<PermissionsManager> create(
      Provider<Application> applicationProvider, Provider<ZTrackManager> trackManagerProvider) {
    return new PermissionsManager_Factory(applicationProvider, trackManagerProvider);
  }
}
