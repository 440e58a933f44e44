package com.meldelix.words2.gameslist;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.economy.EconomyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayEOSConfig_Factory implements Factory<MatchOfTheDayEOSConfig> {
  private final Provider<Words2Application> appProvider;
  
  private final Provider<EconomyManager> economyManagerProvider;
  
  private final Provider<EOSManager> eosManagerProvider;
  
  public MatchOfTheDayEOSConfig_Factory(Provider<Words2Application> appProvider, Provider<EconomyManager> economyManagerProvider, Provider<EOSManager> eosManagerProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }
  
  @Override
  public final MatchOfTheDayEOSConfig get() {  
    return new MatchOfTheDayEOSConfig(
        appProvider.get(), 
        economyManagerProvider.get(), 
        eosManagerProvider.get());
  }

  public static Factory<MatchOfTheDayEOSConfig> create(Provider<Words2Application> appProvider, Provider<EconomyManager> economyManagerProvider, Provider<EOSManager> eosManagerProvider) {    
    return new MatchOfTheDayEOSConfig_Factory(appProvider, economyManagerProvider, eosManagerProvider);
  }
};
