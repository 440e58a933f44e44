/*
 * Builds LoginEOSConfig instances for Dagger: get resolves the EOSManager provider at call time
 * and passes the result to the constructor, create wraps a provider in a new factory, and
 * newLoginEOSConfig builds straight from an existing manager.
 */
package com.meldelix.wwf3.auth.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEOSConfig_Factory implements Factory<LoginEOSConfig> {
  public final Provider<EOSManager> eosManagerProvider;

  public LoginEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public LoginEOSConfig get() {
    // Each call constructs a new LoginEOSConfig and asks the provider again.
    return provideInstance(eosManagerProvider);
  }

  public static LoginEOSConfig provideInstance(Provider<EOSManager> eosManagerProvider) {
    return new LoginEOSConfig(eosManagerProvider.get());
  }

  public static LoginEOSConfig_Factory create(Provider<EOSManager> eosManagerProvider) {
    return new LoginEOSConfig_Factory(eosManagerProvider);
  }

  /** Proxies {@link LoginEOSConfig#LoginEOSConfig(EOSManager)}. */
  public static LoginEOSConfig newLoginEOSConfig(EOSManager eosManager) {
    return new LoginEOSConfig(eosManager);
  }
}
