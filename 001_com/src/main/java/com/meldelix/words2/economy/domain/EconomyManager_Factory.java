/*
 * Supplies EconomyManager instances as a dagger Factory. The factory holds one Provider for each
 * of the thirteen EconomyManager constructor parameters and stores them once at construction. Each
 * call to get() asks every provider for a value and passes the values, in a fixed order, to a new
 * EconomyManager. Nothing is cached here, so whether two managers share a dependency, or whether
 * the same manager comes back twice, depends on the providers and on any scope around this
 * factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyManager_Factory implements Factory<EconomyManager> {
  /**
   * Each field keeps the Provider rather than the value, so a dependency is fetched only when
   * get() runs; all thirteen are final and set once by the constructor.
   */
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<BundleManager> bundleManagerProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<EconomyGooglePlayManager> googlePlayManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<DependencyManager> dependencyManagerProvider;
  private final Provider<DependencyProtocol> dependencyProvider;
  private final Provider<ClaimableManager> claimableManagerProvider;
  private final Provider<W2CustomTilesRepository> customTilesRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependency; a provider that cannot yet supply its value matters only once get() is called.
   */
  public EconomyManager_Factory(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<EconomyGooglePlayManager> googlePlayManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyProtocol> dependencyProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider) {
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.googlePlayManagerProvider = googlePlayManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyProvider = dependencyProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.customTilesRepositoryProvider = customTilesRepositoryProvider;
  }

  @Override
  public EconomyManager get() {
    // The thirteen parameter types are all distinct, so a value passed out of order fails to
    // compile instead of silently swapping two dependencies. A new EconomyManager is built on
    // every call, and if any provider throws, the exception reaches the caller of get() and no
    // manager is returned.
    return new EconomyManager(
        economyRepositoryProvider.get(),
        economyEOSConfigProvider.get(),
        inventoryManagerProvider.get(),
        bundleManagerProvider.get(),
        userPreferencesProvider.get(),
        googlePlayManagerProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        dependencyManagerProvider.get(),
        dependencyProvider.get(),
        claimableManagerProvider.get(),
        customTilesRepositoryProvider.get());
  }

  /**
   * Static entry point that takes the same thirteen providers in constructor order and wraps them
   * in a new factory. It adds no checks, so a null provider only shows up as a
   * NullPointerException when get() calls it.
   */
  public static Factory<EconomyManager> create(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<EconomyGooglePlayManager> googlePlayManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyProtocol> dependencyProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider) {
    return new EconomyManager_Factory(
        economyRepositoryProvider, economyEOSConfigProvider, inventoryManagerProvider, bundleManagerProvider, userPreferencesProvider, googlePlayManagerProvider, userCenterProvider, eventBusProvider, exceptionLoggerProvider, dependencyManagerProvider, dependencyProvider, claimableManagerProvider, customTilesRepositoryProvider);
  }
}
