/*
 * Builds DailyGoalsManager instances for Dagger from thirty-three Provider handles, one for each
 * argument the manager's constructor takes. The constructor and the static create method only
 * store these providers, and nothing is resolved while they run. Only get() asks every provider
 * for its object, in a fixed order, and passes the results straight into a new DailyGoalsManager.
 * The factory holds no other state and adds no logic of its own, so this class and the manager's
 * constructor must change together whenever a dependency is added, removed or reordered.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper;
import com.meldelix.wwf3.dailygoals.data.DailyGoalsRepository;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so code that expects a
 * Provider<DailyGoalsManager> can take this class directly. The class is final, so its
 * construction logic cannot be overridden.
 */
public final class DailyGoalsManager_Factory implements Factory<DailyGoalsManager> {
  /**
   * Each of the 33 final fields holds a Provider, never the resolved object. That keeps every
   * field valid across any number of get() calls, and each call asks its provider again.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DailyGoalsEOSConfig> dailyGoalsEOSConfigProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<DailyGoalsRepository> dailyGoalsRepositoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<DailyGoalsChallengeMapper> dailyGoalsChallengeMapperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  private final Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider;

  private final Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider;

  private final Provider<CoopJoinGameDialogNavigatorFactory> coopJoinGameDialogNavigatorFactoryProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * Named serverTimeProviderProvider because it is a Provider of the ServerTimeProvider type. The
   * constructor parameter that feeds it is called serverTimeProvider, so match the two by position
   * and type rather than by name.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<W3DependencyManager> dependencyManagerProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Stores the providers without calling any of them, so building the factory has no side effects
   * and cannot fail because of a dependency. A null provider is accepted here and only shows up as
   * a NullPointerException when get() dereferences it.
   */
  public DailyGoalsManager_Factory(Provider<EventBus> eventBus,
      Provider<DailyGoalsEOSConfig> dailyGoalsEOSConfigProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<DailyGoalsRepository> dailyGoalsRepositoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<DailyGoalsChallengeMapper> dailyGoalsChallengeMapperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<CoopJoinGameDialogNavigatorFactory> coopJoinGameDialogNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<W3DependencyManager> dependencyManagerProvider,
      Provider<EOSManager> eosManagerProvider, Provider<Words2InstallTracker> installTrackerProvider,
      Provider<RNHelper> rnHelperProvider) {
    // The parameter is named eventBus rather than eventBusProvider, but it is still a
    // Provider<EventBus>; only the field carries the Provider suffix.
    this.eventBusProvider = eventBus;
    this.dailyGoalsEOSConfigProvider = dailyGoalsEOSConfigProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.dailyGoalsRepositoryProvider = dailyGoalsRepositoryProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.dailyGoalsChallengeMapperProvider = dailyGoalsChallengeMapperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimableMysteryBoxNavigatorFactoryProvider = claimableMysteryBoxNavigatorFactoryProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.soloSeriesNavigatorFactoryProvider = soloSeriesNavigatorFactoryProvider;
    this.createRandomGameNavigatorFactoryProvider = createRandomGameNavigatorFactoryProvider;
    this.coopJoinGameDialogNavigatorFactoryProvider = coopJoinGameDialogNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    // Besides the event bus, this is the only assignment where the parameter and field names
    // differ. The value is the 29th argument both here and in create().
    this.serverTimeProviderProvider = serverTimeProvider;
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.installTrackerProvider = installTrackerProvider;
    // Every field is set to exactly the argument passed in, with no defaults or substitutions, so
    // whatever the caller passes is what get() will call.
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Creates a new DailyGoalsManager on every call, and this method keeps no reference to earlier
   * results. Any sharing of a single manager therefore has to come from how this factory is
   * wrapped or scoped where it is used.
   */
  @Override
  public final DailyGoalsManager get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order,
    // from the event bus first to the RN helper last. If one of them throws, the later providers
    // are never called and no manager is built. Each argument's position must match the
    // DailyGoalsManager constructor's parameter order.
    return new DailyGoalsManager(eventBusProvider.get(), dailyGoalsEOSConfigProvider.get(), customTileEOSConfigProvider.get(), reactNativeEOSConfigProvider.get(), dailyGoalsRepositoryProvider.get(), challengeManagerProvider.get(), challengeRepositoryProvider.get(), dailyGoalsChallengeMapperProvider.get(), exceptionLoggerProvider.get(), userCenterProvider.get(), inventoryManagerProvider.get(), claimableManagerProvider.get(), popupManagerProvider.get(), deepLinkManagerProvider.get(), createGameNavigatorFactoryProvider.get(), mysteryBoxManagerProvider.get(), claimableMysteryBoxNavigatorFactoryProvider.get(), onMysteryBoxFlowFinishedUseCaseProvider.get(), applicationProvider.get(), imageLoaderManagerProvider.get(), taxonomyHelperProvider.get(), soloSeriesNavigatorFactoryProvider.get(), createRandomGameNavigatorFactoryProvider.get(), coopJoinGameDialogNavigatorFactoryProvider.get(), gameNavigatorFactoryProvider.get(), gameCenterProvider.get(), matchOfTheDayManagerProvider.get(), weeklyChallengeManagerProvider.get(), serverTimeProviderProvider.get(), dependencyManagerProvider.get(), eosManagerProvider.get(), installTrackerProvider.get(), rnHelperProvider.get());
  }

  /**
   * Static entry point that forwards its 33 providers to the constructor in the same order. It
   * returns the Factory interface type, so callers depend only on that interface and not on this
   * class.
   */
  public static Factory<DailyGoalsManager> create(Provider<EventBus> eventBus,
      Provider<DailyGoalsEOSConfig> dailyGoalsEOSConfigProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<DailyGoalsRepository> dailyGoalsRepositoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<DailyGoalsChallengeMapper> dailyGoalsChallengeMapperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<CoopJoinGameDialogNavigatorFactory> coopJoinGameDialogNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<W3DependencyManager> dependencyManagerProvider,
      Provider<EOSManager> eosManagerProvider, Provider<Words2InstallTracker> installTrackerProvider,
      Provider<RNHelper> rnHelperProvider) {
    // The argument order mirrors the constructor exactly, and serverTimeProvider ends up in the
    // serverTimeProviderProvider field.
    return new DailyGoalsManager_Factory(eventBus, dailyGoalsEOSConfigProvider, customTileEOSConfigProvider, reactNativeEOSConfigProvider, dailyGoalsRepositoryProvider, challengeManagerProvider, challengeRepositoryProvider, dailyGoalsChallengeMapperProvider, exceptionLoggerProvider, userCenterProvider, inventoryManagerProvider, claimableManagerProvider, popupManagerProvider, deepLinkManagerProvider, createGameNavigatorFactoryProvider, mysteryBoxManagerProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, applicationProvider, imageLoaderManagerProvider, taxonomyHelperProvider, soloSeriesNavigatorFactoryProvider, createRandomGameNavigatorFactoryProvider, coopJoinGameDialogNavigatorFactoryProvider, gameNavigatorFactoryProvider, gameCenterProvider, matchOfTheDayManagerProvider, weeklyChallengeManagerProvider, serverTimeProvider, dependencyManagerProvider, eosManagerProvider, installTrackerProvider, rnHelperProvider);
  }
}
