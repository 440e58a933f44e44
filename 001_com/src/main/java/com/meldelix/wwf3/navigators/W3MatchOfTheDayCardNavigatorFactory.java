package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3MatchOfTheDayCardNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3MatchOfTheDayCardNavigatorFactory {
  /**
   * Each create asks every provider again, so navigators share only dependencies whose bindings
   * are scoped.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;
  /**
   * W3MatchOfTheDayManager is a singleton, so every card navigator gets the same manager.
   */
  private final Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider;
  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;
  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  @Inject
  public W3MatchOfTheDayCardNavigatorFactory(
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    // Indexes run 1 to 7 in constructor order. A null provider fails when this factory is built.
    this.eventBusProvider = checkNotNull(eventBusProvider, 1);
    this.matchOfTheDayEOSConfigProvider = checkNotNull(matchOfTheDayEOSConfigProvider, 2);
    this.matchOfTheDayManagerProvider = checkNotNull(matchOfTheDayManagerProvider, 3);
    this.economyEOSConfigProvider = checkNotNull(economyEOSConfigProvider, 4);
    this.getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider = checkNotNull(getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider, 5);
    this.createGameAgainstUserNavigatorFactoryProvider = checkNotNull(createGameAgainstUserNavigatorFactoryProvider, 6);
    this.theirProfileNavigatorFactoryProvider = checkNotNull(theirProfileNavigatorFactoryProvider, 7);
  }

  /**
   * A new card navigator per call, bound to the given activity. The activity is index 1 and the
   * seven providers follow as 2 to 8, so each provider's number is one higher than in the
   * constructor.
   */
  public W3MatchOfTheDayCardNavigator create(Words2UXBaseActivity baseActivity) {
    return new W3MatchOfTheDayCardNavigator(checkNotNull(baseActivity, 1),
        checkNotNull(eventBusProvider.get(), 2),
        checkNotNull(matchOfTheDayEOSConfigProvider.get(), 3),
        checkNotNull(matchOfTheDayManagerProvider.get(), 4),
        checkNotNull(economyEOSConfigProvider.get(), 5),
        checkNotNull(getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider.get(), 6),
        checkNotNull(createGameAgainstUserNavigatorFactoryProvider.get(), 7),
        checkNotNull(theirProfileNavigatorFactoryProvider.get(), 8));
  }

  /**
   * Throws with the argument index rather than passing null into the navigator. It returns its
   * argument so it can wrap each one inline.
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
