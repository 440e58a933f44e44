/*
 * Supplies W3MatchOfTheDayRewardNavigatorFactory objects through dagger's Factory interface. It
 * holds one javax.inject Provider for each injected dependency of the reward navigator, nine in
 * all. get passes those Providers themselves into a new navigator factory without calling get on
 * any of them, so this class never resolves a dependency. The static create method builds this
 * holder from the same nine Providers, in the same order as the constructor.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MatchOfTheDayRewardNavigatorFactory_Factory implements Factory<W3MatchOfTheDayRewardNavigatorFactory> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeConfigProvider;

  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  private final Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  /**
   * Each Provider is kept exactly as given, and none is checked for null here.
   */
  public W3MatchOfTheDayRewardNavigatorFactory_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<ReactNativeEOSConfig> reactNativeConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.matchOfTheDayConfigProvider = matchOfTheDayConfigProvider;
    this.matchOfTheDayTaxonomyHelperProvider = matchOfTheDayTaxonomyHelperProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.reactNativeConfigProvider = reactNativeConfigProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimableMysteryBoxNavigatorFactoryProvider = claimableMysteryBoxNavigatorFactoryProvider;
  }

  /**
   * Nothing is cached. Each call builds a new navigator factory, so two calls give two distinct
   * objects that share the same Provider instances.
   */
  @Override
  public W3MatchOfTheDayRewardNavigatorFactory get() {
    return new W3MatchOfTheDayRewardNavigatorFactory(applicationProvider, matchOfTheDayConfigProvider, matchOfTheDayTaxonomyHelperProvider, economyConfigProvider, reactNativeConfigProvider, rewardTypeUseCaseProvider, matchOfTheDayManagerProvider, mysteryBoxManagerProvider, claimableMysteryBoxNavigatorFactoryProvider);
  }

  /**
   * This static entry point only wraps the nine Providers in a new instance and adds no step
   * beyond calling the constructor.
   */
  public static Factory<W3MatchOfTheDayRewardNavigatorFactory> create(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<ReactNativeEOSConfig> reactNativeConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider) {
    return new W3MatchOfTheDayRewardNavigatorFactory_Factory(applicationProvider, matchOfTheDayConfigProvider, matchOfTheDayTaxonomyHelperProvider, economyConfigProvider, reactNativeConfigProvider, rewardTypeUseCaseProvider, matchOfTheDayManagerProvider, mysteryBoxManagerProvider, claimableMysteryBoxNavigatorFactoryProvider);
  }
}
