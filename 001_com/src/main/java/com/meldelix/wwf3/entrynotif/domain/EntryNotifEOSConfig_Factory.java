/*
 * Dagger factory that builds EntryNotifEOSConfig from a provider of EOSManager; get() asks the
 * provider for a manager on each call and passes it to the constructor, so the factory itself
 * holds no config instance.
 */
package com.meldelix.wwf3.entrynotif.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifEOSConfig_Factory implements Factory<EntryNotifEOSConfig> {
  public final Provider<EOSManager> eosManagerProvider;

  public EntryNotifEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public EntryNotifEOSConfig get() {
    return provideInstance(eosManagerProvider);
  }

  public static EntryNotifEOSConfig provideInstance(Provider<EOSManager> eosManagerProvider) {
    return new EntryNotifEOSConfig(eosManagerProvider.get());
  }

  /**
   * Only stores the provider and resolves nothing, so the graph can be wired before an EOSManager
   * exists.
   */
  public static EntryNotifEOSConfig_Factory create(Provider<EOSManager> eosManagerProvider) {
    return new EntryNotifEOSConfig_Factory(eosManagerProvider);
  }

  /**
   * Builds from an EOSManager already in hand, with no provider involved.
   */
  public static EntryNotifEOSConfig newEntryNotifEOSConfig(EOSManager eosManager) {
    return new EntryNotifEOSConfig(eosManager);
  }
}
