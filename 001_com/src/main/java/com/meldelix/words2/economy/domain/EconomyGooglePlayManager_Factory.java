/*
 * Builds EconomyGooglePlayManager from eight providers, one per constructor dependency, and calls
 * the package-private constructor that code outside this package cannot reach. Each get() asks
 * every provider for a value and passes them in constructor order. create() builds the factory
 * from providers, while newEconomyGooglePlayManager builds a manager directly from dependencies
 * that are already resolved. The three paths list the arguments in the same order, so a change to
 * the constructor's parameters has to be made in all three.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyGooglePlayManager_Factory implements Factory<EconomyGooglePlayManager> {
  private final Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  /**
   * Typed as Words2UserCenter because the constructor takes that class, even though the manager
   * stores it as IUserCenter.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  public EconomyGooglePlayManager_Factory(
      Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2InstallTracker> installTrackerProvider,
      Provider<InventoryManager> inventoryManagerProvider) {
    this.economyGooglePlayRepositoryProvider = economyGooglePlayRepositoryProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.installTrackerProvider = installTrackerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  /**
   * Each call builds a new manager with its own billing flag and restore subscription; sharing one
   * instance depends on the component scope, not on this method.
   */
  @Override
  public EconomyGooglePlayManager get() {
    return new EconomyGooglePlayManager(
        economyGooglePlayRepositoryProvider.get(),
        economyRepositoryProvider.get(),
        userCenterProvider.get(),
        facebookManagerProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        installTrackerProvider.get(),
        inventoryManagerProvider.get());
  }

  /**
   * Returns the factory under its interface type; no provider is queried until get().
   */
  public static Factory<EconomyGooglePlayManager> create(
      Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2InstallTracker> installTrackerProvider,
      Provider<InventoryManager> inventoryManagerProvider) {
    return new EconomyGooglePlayManager_Factory(
        economyGooglePlayRepositoryProvider,
        economyRepositoryProvider,
        userCenterProvider,
        facebookManagerProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        installTrackerProvider,
        inventoryManagerProvider);
  }

  /**
   * Passes already-resolved dependencies straight to the constructor, with no providers involved.
   */
  public static EconomyGooglePlayManager newEconomyGooglePlayManager(
      EconomyGooglePlayRepository economyGooglePlayRepository,
      EconomyRepository economyRepository,
      Words2UserCenter userCenter,
      FacebookManager facebookManager,
      EventBus eventBus,
      ExceptionLogger exceptionLogger,
      Words2InstallTracker installTracker,
      InventoryManager inventoryManager) {
    return new EconomyGooglePlayManager(
        economyGooglePlayRepository,
        economyRepository,
        userCenter,
        facebookManager,
        eventBus,
        exceptionLogger,
        installTracker,
        inventoryManager);
  }
}
