/*
 * Supplies AchievementsManager for injection by holding a provider for each of its fourteen
 * constructor dependencies. get() resolves every provider once and passes the results in the
 * constructor's parameter order; create wraps a set of providers without resolving any;
 * newAchievementsManager skips providers and takes the dependencies directly. Both ways of
 * building run the manager's constructor, which calls initialize and so may subscribe to streams
 * and register for APP_FOREGROUNDED before the instance is returned.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsManager_Factory implements Factory<AchievementsManager> {
  /**
   * Providers are only stored here; resolving them waits until get(), so the factory can exist
   * before any dependency value is ready.
   */
  private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AchievementClaimableItemMapper> claimableItemMapperProvider;

  private final Provider<GetAchievementUserProgressUseCase> getProgressUseCaseProvider;

  /**
   * Provider of the time source the manager uses for staleness checks and the progress fetch time.
   */
  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  /**
   * Provider of the event bus the manager dispatches badge and completion events on and registers
   * itself with.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  /**
   * Provider of the handler that holds the manager's stream subscriptions and clears them on
   * logout.
   */
  private final Provider<RxSubscriptionHandler> subscriptionHandlerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Stores each provider in its field; this parameter order is the one create passes and must stay
   * in step with it.
   */
  public AchievementsManager_Factory(Provider<AchievementsEOSConfig> achievementsEOSConfigProvider, Provider<AchievementsRepository> achievementsRepositoryProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AchievementClaimableItemMapper> claimableItemMapperProvider, Provider<GetAchievementUserProgressUseCase> getProgressUseCaseProvider, Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<EventBus> eventBusProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<RxSubscriptionHandler> subscriptionHandlerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<AchievementTaxonomyHelper> taxonomyHelperProvider) {
    this.achievementsEOSConfigProvider = achievementsEOSConfigProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.claimableItemMapperProvider = claimableItemMapperProvider;
    this.getProgressUseCaseProvider = getProgressUseCaseProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.eventBusProvider = eventBusProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
    this.userCenterProvider = userCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call makes a separate manager, asking every provider once, so two calls set up two
   * independent managers, each with its own subscriptions when the feature is enabled.
   */
  @Override
  public AchievementsManager get() {
    // Arguments follow the constructor's order exactly, with the claimable item mapper before the
    // progress use case; all fourteen parameter types are distinct.
    return new AchievementsManager(achievementsEOSConfigProvider.get(), achievementsRepositoryProvider.get(), zoomControllerProvider.get(), claimableManagerProvider.get(), exceptionLoggerProvider.get(), userRepositoryProvider.get(), claimableItemMapperProvider.get(), getProgressUseCaseProvider.get(), systemTimeProviderProvider.get(), eventBusProvider.get(), inventoryManagerProvider.get(), subscriptionHandlerProvider.get(), userCenterProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Wraps providers only; no dependency is resolved and no manager is built until get() is called
   * on the result.
   */
  public static Factory<AchievementsManager> create(Provider<AchievementsEOSConfig> achievementsEOSConfigProvider, Provider<AchievementsRepository> achievementsRepositoryProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AchievementClaimableItemMapper> claimableItemMapperProvider, Provider<GetAchievementUserProgressUseCase> getProgressUseCaseProvider, Provider<SystemTimeProvider> systemTimeProviderProvider, Provider<EventBus> eventBusProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<RxSubscriptionHandler> subscriptionHandlerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<AchievementTaxonomyHelper> taxonomyHelperProvider) {
    return new AchievementsManager_Factory(achievementsEOSConfigProvider, achievementsRepositoryProvider, zoomControllerProvider, claimableManagerProvider, exceptionLoggerProvider, userRepositoryProvider, claimableItemMapperProvider, getProgressUseCaseProvider, systemTimeProviderProvider, eventBusProvider, inventoryManagerProvider, subscriptionHandlerProvider, userCenterProvider, taxonomyHelperProvider);
  }

  /**
   * Builds a manager from ready-made dependencies with the same constructor side effects as get(),
   * for callers that already hold instances instead of providers.
   */
  public static AchievementsManager newAchievementsManager(AchievementsEOSConfig achievementsEOSConfig, AchievementsRepository achievementsRepository, Words2ZoomController zoomController, ClaimableManager claimableManager, ExceptionLogger exceptionLogger, UserRepository userRepository, AchievementClaimableItemMapper claimableItemMapper, GetAchievementUserProgressUseCase getProgressUseCase, SystemTimeProvider systemTimeProvider, EventBus eventBus, InventoryManager inventoryManager, RxSubscriptionHandler subscriptionHandler, Words2UserCenter userCenter, AchievementTaxonomyHelper taxonomyHelper) {
    return new AchievementsManager(achievementsEOSConfig, achievementsRepository, zoomController, claimableManager, exceptionLogger, userRepository, claimableItemMapper, getProgressUseCase, systemTimeProvider, eventBus, inventoryManager, subscriptionHandler, userCenter, taxonomyHelper);
  }
}
