/*
 * Dagger factory for DailyGoalsEOSConfig, holding providers for EOSManager and EconomyEOSConfig.
 * create() only wraps the providers, and their values are fetched when get() runs.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsEOSConfig_Factory implements Factory<DailyGoalsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  public DailyGoalsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
  }

  @Override
  public final DailyGoalsEOSConfig get() {
    // Reads both providers, EOSManager first, and returns a new config whose flags stay false
    // until its initialize() is called.
    return new DailyGoalsEOSConfig(eosManagerProvider.get(), economyEOSConfigProvider.get());
  }

  public static Factory<DailyGoalsEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider) {
    return new DailyGoalsEOSConfig_Factory(eosManagerProvider, economyEOSConfigProvider);
  }
}
