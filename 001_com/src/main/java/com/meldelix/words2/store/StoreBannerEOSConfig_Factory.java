/*
 * Creates StoreBannerEOSConfig instances from four injected providers, one for each constructor
 * argument.
 */
package com.meldelix.words2.store;

import com.google.gson.Gson;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.appmodel.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreBannerEOSConfig_Factory implements Factory<StoreBannerEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public StoreBannerEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // These checks run only when Java assertions are enabled, and without them a null provider
    // fails later, inside get.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public StoreBannerEOSConfig get() {
    // Each call pulls fresh values from the providers and builds a new config that reads the
    // optimization again, so whether one instance is reused depends on how this factory is held.
    return new StoreBannerEOSConfig(
        eosManagerProvider.get(),
        gsonProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static shortcut that passes the four providers straight to the constructor.
   */
  public static Factory<StoreBannerEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new StoreBannerEOSConfig_Factory(
        eosManagerProvider, gsonProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
