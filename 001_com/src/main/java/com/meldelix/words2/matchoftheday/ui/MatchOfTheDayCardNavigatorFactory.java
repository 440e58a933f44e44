package com.meldelix.words2.matchoftheday.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.base.eventbus.EventBus;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link MatchOfTheDayCardNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class MatchOfTheDayCardNavigatorFactory {
  /**
   * Providers are kept instead of instances, so each dependency is looked up when create() runs
   * rather than when this factory is built.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  /**
   * The create-game navigator factory is itself fetched through a Provider, once per create()
   * call.
   */
  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;
  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;
  private final Provider<UserStatsManager> userStatsManagerProvider;

  @Inject
  public MatchOfTheDayCardNavigatorFactory(
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    // The number in a failure message is the 1-based position in this constructor's parameter
    // list.
    this.applicationProvider = checkNotNull(applicationProvider, 1);
    this.eventBusProvider = checkNotNull(eventBusProvider, 2);
    this.eosConfigProvider = checkNotNull(eosConfigProvider, 3);
    this.matchOfTheDayManagerProvider = checkNotNull(matchOfTheDayManagerProvider, 4);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 5);
    this.createGameNavigatorFactoryProvider = checkNotNull(createGameNavigatorFactoryProvider, 6);
    this.theirProfileNavigatorFactoryProvider = checkNotNull(theirProfileNavigatorFactoryProvider, 7);
    this.userStatsManagerProvider = checkNotNull(userStatsManagerProvider, 8);
  }

  /**
   * Each call asks all eight Providers again. Whether that gives fresh objects or shared ones
   * depends on how each binding is scoped.
   */
  public MatchOfTheDayCardNavigator create(Words2UXBaseActivity activity) {
    // The caller's activity is argument 1, and the provided ones follow as 2 to 9 in the navigator
    // constructor's order.
    return new MatchOfTheDayCardNavigator(checkNotNull(activity, 1), checkNotNull(applicationProvider.get(), 2), checkNotNull(eventBusProvider.get(), 3), checkNotNull(eosConfigProvider.get(), 4), checkNotNull(matchOfTheDayManagerProvider.get(), 5), checkNotNull(taxonomyHelperProvider.get(), 6), checkNotNull(createGameNavigatorFactoryProvider.get(), 7), checkNotNull(theirProfileNavigatorFactoryProvider.get(), 8), checkNotNull(userStatsManagerProvider.get(), 9));
  }

  /**
   * Returns the reference unchanged so a check can wrap an argument inline. A null fails at once
   * instead of reaching the navigator.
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
