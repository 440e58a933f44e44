/*
 * Dagger factory that builds a new RateMeEOSConfig on each get(), asking its provider for the
 * EOSManager at that moment. create() only wraps the given provider in a new factory and looks
 * nothing up.
 */
package com.meldelix.words2.ui.rateme;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateMeEOSConfig_Factory implements Factory<RateMeEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public RateMeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    // Java assert checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails on the first get().
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public RateMeEOSConfig get() {
    return new RateMeEOSConfig(eosManagerProvider.get());
  }

  public static Factory<RateMeEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new RateMeEOSConfig_Factory(eosManagerProvider);
  }
}
