/*
 * Builds W3DailyLoginBonusRNBridge instances for Dagger from six providers, one per constructor
 * parameter. The providers are stored when the factory is made and resolved only inside get(),
 * each once per call, so dependencies are looked up at the moment a bridge is built.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DailyLoginBonusRNBridge_Factory implements Factory<W3DailyLoginBonusRNBridge> {
  /**
   * Providers are kept instead of their values, so nothing is resolved until get() runs; field
   * order follows the bridge constructor's parameter order.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<GrantableMysteryBoxNavigatorFactory>
      grantableMysteryBoxNavigatorFactoryProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Stores each provider without calling it, so building the factory has no effect on the
   * dependencies.
   */
  public W3DailyLoginBonusRNBridge_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GrantableMysteryBoxNavigatorFactory> grantableMysteryBoxNavigatorFactoryProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.grantableMysteryBoxNavigatorFactoryProvider = grantableMysteryBoxNavigatorFactoryProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3DailyLoginBonusRNBridge get() {
    // Every call builds a new bridge and this class keeps no instance, so sharing one bridge
    // depends on caching outside this factory.
    return new W3DailyLoginBonusRNBridge(
        applicationProvider.get(),
        watchToEarnManagerProvider.get(),
        inventoryManagerProvider.get(),
        grantableMysteryBoxNavigatorFactoryProvider.get(),
        rnHelperProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static form of the constructor, taking the same six providers in the same order and returning
   * the factory through the Factory interface.
   */
  public static Factory<W3DailyLoginBonusRNBridge> create(
      Provider<Words2Application> applicationProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GrantableMysteryBoxNavigatorFactory> grantableMysteryBoxNavigatorFactoryProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3DailyLoginBonusRNBridge_Factory(
        applicationProvider,
        watchToEarnManagerProvider,
        inventoryManagerProvider,
        grantableMysteryBoxNavigatorFactoryProvider,
        rnHelperProvider,
        exceptionLoggerProvider);
  }
}
