/*
 * Dagger factory for MigrationManager: get() takes the analytics manager from the single provider
 * and constructs a new instance on every call, and create is a static shortcut for the
 * constructor. The assert rejects a null provider only when assertions are enabled.
 */
package com.meldelix.words2.managers;

import com.meldelix.words2.analytics.domain.ZTrackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationManager_Factory implements Factory<MigrationManager> {
  private final Provider<ZTrackManager> ztrackProvider;

  public MigrationManager_Factory(Provider<ZTrackManager> ztrackProvider) {
    assert ztrackProvider != null;
    this.ztrackProvider = ztrackProvider;
  }

  @Override
  public MigrationManager get() {
    return new MigrationManager(ztrackProvider.get());
  }

  public static Factory<MigrationManager> create(Provider<ZTrackManager> ztrackProvider) {
    return new MigrationManager_Factory(ztrackProvider);
  }
}
