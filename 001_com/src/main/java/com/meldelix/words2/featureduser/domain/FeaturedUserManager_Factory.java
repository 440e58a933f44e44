/*
 * Dagger factory for FeaturedUserManager. It holds one provider per constructor argument, in this
 * order: match-of-the-day config, FAB config, event bus and remote service.
 */
package com.meldelix.words2.featureduser.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedUserManager_Factory implements Factory<FeaturedUserManager> {
  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider;

  private final Provider<FABEOSConfig> fabConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZLMCHttpRemoteService> zlmcRemoteServiceProvider;

  public FeaturedUserManager_Factory(Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<FABEOSConfig> fabConfigProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<Words2ZLMCHttpRemoteService> zlmcRemoteServiceProvider) {
    this.matchOfTheDayConfigProvider = matchOfTheDayConfigProvider;
    this.fabConfigProvider = fabConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.zlmcRemoteServiceProvider = zlmcRemoteServiceProvider;
  }

  /**
   * Reads all four providers and builds a new manager on every call, since the factory keeps no
   * instance. The constructor opens SharedPreferences through Words2Application.getInstance(), so
   * the application instance must be available first.
   */
  @Override
  public FeaturedUserManager get() {
    return new FeaturedUserManager(matchOfTheDayConfigProvider.get(), fabConfigProvider.get(), eventBusProvider.get(), zlmcRemoteServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor that passes the providers through unchanged.
   */
  public static Factory<FeaturedUserManager> create(
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<FABEOSConfig> fabConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZLMCHttpRemoteService> zlmcRemoteServiceProvider) {
    return new FeaturedUserManager_Factory(matchOfTheDayConfigProvider, fabConfigProvider, eventBusProvider, zlmcRemoteServiceProvider);
  }
}
