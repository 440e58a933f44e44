/*
 * A Dagger factory that builds DailyLoginBonusEOSConfig from four providers, passing each one's
 * value straight into the constructor in the same order.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusEOSConfig_Factory implements Factory<DailyLoginBonusEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  public DailyLoginBonusEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DailyLoginBonusEOSConfig get() {
    return new DailyLoginBonusEOSConfig(
        eosManagerProvider.get(),
        economyEOSConfigProvider.get(),
        exceptionLoggerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Only wraps the providers and creates nothing yet; objects appear when get is called.
   */
  public static Factory<DailyLoginBonusEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider) {
    return new DailyLoginBonusEOSConfig_Factory(eosManagerProvider, economyEOSConfigProvider, exceptionLoggerProvider, gsonProvider);
  }
}
