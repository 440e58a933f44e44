/*
 * Supplies W3MatchOfTheDayCardNavigatorFactory instances for dependency injection. The class keeps
 * one Provider for each of the navigator's seven @Provided dependencies. Each get() passes those
 * Providers, not their values, into a new factory, so no Provider is called here. The activity has
 * no Provider because it is the navigator's non-@Provided parameter and is supplied on each call
 * to the factory's create method.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, so the injector obtains the navigator factory by calling
 * get().
 */
public final class W3MatchOfTheDayCardNavigatorFactory_Factory implements Factory<W3MatchOfTheDayCardNavigatorFactory> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;

  private final Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  /**
   * Stores the seven Providers as given. They are not called or checked here.
   */
  public W3MatchOfTheDayCardNavigatorFactory_Factory(Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.matchOfTheDayEOSConfigProvider = matchOfTheDayEOSConfigProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider = getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider;
    this.createGameAgainstUserNavigatorFactoryProvider = createGameAgainstUserNavigatorFactoryProvider;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
  }

  @Override
  public final W3MatchOfTheDayCardNavigatorFactory get() {
    return new W3MatchOfTheDayCardNavigatorFactory(eventBusProvider, matchOfTheDayEOSConfigProvider,

        matchOfTheDayManagerProvider,

        economyEOSConfigProvider,

        getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,

        createGameAgainstUserNavigatorFactoryProvider,

        theirProfileNavigatorFactoryProvider);
  }

  /**
   * Static entry point that wraps the seven Providers in a new instance and returns it as the
   * Factory interface.
   */
  public static Factory<W3MatchOfTheDayCardNavigatorFactory> create(
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    return new W3MatchOfTheDayCardNavigatorFactory_Factory(eventBusProvider,
        matchOfTheDayEOSConfigProvider, matchOfTheDayManagerProvider, economyEOSConfigProvider,
        getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
        createGameAgainstUserNavigatorFactoryProvider, theirProfileNavigatorFactoryProvider);
  }
}
