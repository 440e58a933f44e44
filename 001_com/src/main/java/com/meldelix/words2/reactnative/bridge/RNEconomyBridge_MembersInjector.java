/*
 * Fills the seven injected fields of an RNEconomyBridge from seven javax.inject Providers. The
 * providers are captured at construction, either directly or through the static create factory.
 * Each call to injectMembers asks every provider for a value and writes it straight into the
 * matching field of the given bridge. The static inject methods each do one field write, and a
 * caller can use them alone to set a single dependency.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNEconomyBridge_MembersInjector implements MembersInjector<RNEconomyBridge> {
  /**
   * Providers are read only inside injectMembers and never in the constructor, so building the
   * injector does not create any of the dependencies.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  private final Provider<EconomyEOSConfig> eosConfigProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public RNEconomyBridge_MembersInjector(Provider<Words2Application> applicationProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2InstallTracker> installTrackerProvider,
      Provider<EconomyEOSConfig> eosConfigProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.installTrackerProvider = installTrackerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
  }

  /**
   * Builds the same injector as the constructor, with the providers in the same order, but returns
   * it typed only as MembersInjector.
   */
  public static MembersInjector<RNEconomyBridge> create(
      Provider<Words2Application> applicationProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2InstallTracker> installTrackerProvider,
      Provider<EconomyEOSConfig> eosConfigProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    return new RNEconomyBridge_MembersInjector(applicationProvider, inventoryManagerProvider, economyRepositoryProvider, userCenterProvider, installTrackerProvider, eosConfigProvider, gameNavigatorFactoryProvider);
  }

  /**
   * Each get() runs at injection time, so whether two bridges share an instance depends on what
   * each provider returns. The writes follow the field declaration order, and none of them reads
   * another field, so the order carries no dependency.
   */
  @Override
  public void injectMembers(RNEconomyBridge instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMInventoryManager(instance, inventoryManagerProvider.get());
    injectMEconomyRepository(instance, economyRepositoryProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMInstallTracker(instance, installTrackerProvider.get());
    injectMEOSConfig(instance, eosConfigProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
  }

  /**
   * These static writers assign the bridge's fields directly, so those fields must stay
   * non-private and visible within this package or this class stops compiling.
   */
  public static void injectMApplication(RNEconomyBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMInventoryManager(RNEconomyBridge instance,
      InventoryManager mInventoryManager) {
    instance.mInventoryManager = mInventoryManager;
  }

  public static void injectMEconomyRepository(RNEconomyBridge instance,
      EconomyRepository mEconomyRepository) {
    instance.mEconomyRepository = mEconomyRepository;
  }

  public static void injectMUserCenter(RNEconomyBridge instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMInstallTracker(RNEconomyBridge instance,
      Words2InstallTracker mInstallTracker) {
    instance.mInstallTracker = mInstallTracker;
  }

  public static void injectMEOSConfig(RNEconomyBridge instance, EconomyEOSConfig mEOSConfig) {
    instance.mEOSConfig = mEOSConfig;
  }

  public static void injectMGameNavigatorFactory(RNEconomyBridge instance,
      GameNavigatorFactory mGameNavigatorFactory) {
    instance.mGameNavigatorFactory = mGameNavigatorFactory;
  }
}
