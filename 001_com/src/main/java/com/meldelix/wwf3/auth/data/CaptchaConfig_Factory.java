/*
 * Dagger factory that constructs CaptchaConfig from an EOSManager provider; every call to get
 * builds a new instance. The static helpers either wrap a provider in a factory or construct
 * directly from a given EOSManager.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaConfig_Factory implements Factory<CaptchaConfig> {
  public final Provider<EOSManager> eosManagerProvider;

  public CaptchaConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public CaptchaConfig get() {
    return provideInstance(eosManagerProvider);
  }

  public static CaptchaConfig_Factory create(Provider<EOSManager> eosManagerProvider) {
    return new CaptchaConfig_Factory(eosManagerProvider);
  }

  public static CaptchaConfig provideInstance(Provider<EOSManager> eosManagerProvider) {
    // The provider's get runs here, so the EOSManager is resolved at each construction.
    return new CaptchaConfig(eosManagerProvider.get());
  }

  public static CaptchaConfig newCaptchaConfig(EOSManager eosManager) {
    return new CaptchaConfig(eosManager);
  }
}
