/*
 * Builds W3MatchOfTheDayCardNavigator instances for dependency injection. Eight Providers are
 * stored, one for each constructor parameter including the activity. Every get() asks each
 * Provider for a value, so each call yields a new navigator, and any sharing of its dependencies
 * comes from how each Provider is bound. On this path the injector resolves the activity, instead
 * of the activity being passed to the factory that AutoFactory produces.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The injector calls get() when it needs the navigator itself rather than its factory.
 */
public final class W3MatchOfTheDayCardNavigator_Factory implements Factory<W3MatchOfTheDayCardNavigator> {
  /**
   * Only this Factory holds a Provider for the activity.
   * W3MatchOfTheDayCardNavigatorFactory_Factory has none.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;

  private final Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  /**
   * Keeps the eight Providers without calling them. Nothing is resolved until get() runs.
   */
  public W3MatchOfTheDayCardNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
    this.matchOfTheDayEOSConfigProvider = matchOfTheDayEOSConfigProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider = getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider;
    this.createGameAgainstUserNavigatorFactoryProvider = createGameAgainstUserNavigatorFactoryProvider;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
  }

  /**
   * Calls every Provider once per invocation, in the constructor's parameter order, with the
   * activity first and theirProfileNavigatorFactory last.
   */
  @Override
  public final W3MatchOfTheDayCardNavigator get() {
    return new W3MatchOfTheDayCardNavigator(activityProvider.get(), eventBusProvider.get(),
        matchOfTheDayEOSConfigProvider.get(), matchOfTheDayManagerProvider.get(),
        economyEOSConfigProvider.get(), getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider.get(),
        createGameAgainstUserNavigatorFactoryProvider.get(),
        theirProfileNavigatorFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the eight Providers in a new instance and returns it as the
   * Factory interface.
   */
  public static Factory<W3MatchOfTheDayCardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    return new W3MatchOfTheDayCardNavigator_Factory(activityProvider, eventBusProvider,
        matchOfTheDayEOSConfigProvider, matchOfTheDayManagerProvider, economyEOSConfigProvider,
        getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
        createGameAgainstUserNavigatorFactoryProvider, theirProfileNavigatorFactoryProvider);
  }
}
