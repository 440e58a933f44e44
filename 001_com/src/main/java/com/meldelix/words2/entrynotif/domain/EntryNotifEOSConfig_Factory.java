/*
 * Creates EntryNotifEOSConfig for dependency injection. create wraps the EOSManager provider, and
 * each get call asks that provider for a manager and builds a config around it.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifEOSConfig_Factory implements Factory<EntryNotifEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public EntryNotifEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final EntryNotifEOSConfig get() {
    // Builds a new config on every call, with whatever manager the provider returns at that
    // moment.
    return new EntryNotifEOSConfig(eosManagerProvider.get());
  }

  public static Factory<EntryNotifEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new EntryNotifEOSConfig_Factory(eosManagerProvider);
  }
}
