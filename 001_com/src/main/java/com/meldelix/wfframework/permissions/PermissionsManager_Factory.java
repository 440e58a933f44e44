/*
 * Builds PermissionsManager instances for Dagger. The static create method wraps two providers,
 * and each get call takes an Application and a ZTrackManager from them and runs the constructor,
 * which performs the permission checks.
 */
package com.meldelix.wfframework.permissions;

import android.app.Application;

import com.meldelix.words2.analytics.domain.ZTrackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  private final Provider<Application> applicationProvider;
  @SuppressWarnings({"unchecked", "rawtypes"})
  private final Provider<ZTrackManager> ztrackManagerProvider;

  public PermissionsManager_Factory(
      Provider<Application> applicationProvider,
      Provider<ZTrackManager> ztrackManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, in get.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert ztrackManagerProvider != null;
    this.ztrackManagerProvider = ztrackManagerProvider;
  }

  @Override
  public PermissionsManager get() {
    // Each call constructs a new PermissionsManager, so the permission checks and any tracking
    // events repeat.
    return new PermissionsManager(applicationProvider.get(), ztrackManagerProvider.get());
  }

  public static Factory<PermissionsManager> create(
      Provider<Application> applicationProvider,
      Provider<ZTrackManager> ztrackManagerProvider) {
    return new PermissionsManager_Factory(applicationProvider, ztrackManagerProvider);
  }
}
