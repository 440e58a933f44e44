package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3MatchOfTheDayRewardNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3MatchOfTheDayRewardNavigatorFactory {
  /**
   * Providers, not instances: nothing is resolved until create runs, and each create call asks
   * every provider again, so scoping in the graph decides whether navigators share an object.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<ReactNativeEOSConfig> reactNativeConfigProvider;
  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;
  private final Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  @Inject
  public W3MatchOfTheDayRewardNavigatorFactory(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<ReactNativeEOSConfig> reactNativeConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider) {
    // Indices 1 to 9 here count this constructor's parameters in order, so a failure names the
    // null provider.
    this.applicationProvider = checkNotNull(applicationProvider, 1);
    this.matchOfTheDayConfigProvider = checkNotNull(matchOfTheDayConfigProvider, 2);
    this.matchOfTheDayTaxonomyHelperProvider = checkNotNull(matchOfTheDayTaxonomyHelperProvider, 3);
    this.economyConfigProvider = checkNotNull(economyConfigProvider, 4);
    this.reactNativeConfigProvider = checkNotNull(reactNativeConfigProvider, 5);
    this.rewardTypeUseCaseProvider = checkNotNull(rewardTypeUseCaseProvider, 6);
    this.matchOfTheDayManagerProvider = checkNotNull(matchOfTheDayManagerProvider, 7);
    this.mysteryBoxManagerProvider = checkNotNull(mysteryBoxManagerProvider, 8);
    this.claimableMysteryBoxNavigatorFactoryProvider = checkNotNull(claimableMysteryBoxNavigatorFactoryProvider, 9);
  }

  /**
   * Builds one navigator per activity. Here the indices count the navigator constructor's
   * arguments, with the activity as 1, so each provider sits one higher than in the constructor;
   * for example, the reward-type use case is 6 there and 7 here.
   */
  public W3MatchOfTheDayRewardNavigator create(Words2UXBaseActivity activity) {
    return new W3MatchOfTheDayRewardNavigator(checkNotNull(activity, 1),
        checkNotNull(applicationProvider.get(), 2),
        checkNotNull(matchOfTheDayConfigProvider.get(), 3),
        checkNotNull(matchOfTheDayTaxonomyHelperProvider.get(), 4),
        checkNotNull(economyConfigProvider.get(), 5),
        checkNotNull(reactNativeConfigProvider.get(), 6),
        checkNotNull(rewardTypeUseCaseProvider.get(), 7),
        checkNotNull(matchOfTheDayManagerProvider.get(), 8),
        checkNotNull(mysteryBoxManagerProvider.get(), 9),
        checkNotNull(claimableMysteryBoxNavigatorFactoryProvider.get(), 10));
  }

  /**
   * Fails at once with the argument's position instead of passing null on, and returns the
   * reference unchanged so each check can wrap an argument inline.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
