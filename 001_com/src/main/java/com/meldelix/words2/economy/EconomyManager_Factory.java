/*
 * Builds EconomyManager instances for Dagger. The constructor stores one Provider per dependency.
 * Each get() call pulls a fresh value from every provider and passes them, in a fixed order, to
 * the EconomyManager constructor. The static create method wraps the eight providers in a new
 * factory. The factory itself keeps no instance between calls, so it creates a new manager each
 * time get() runs.
 */
package com.meldelix.words2.economy;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.appmodel.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyManager_Factory implements Factory<EconomyManager> {
  private final Provider<EconomyRepository> repositoryProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<EconomyGooglePlayManager> googlePlayManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * Supplies the Boolean passed last to EconomyManager; it is read again on every get(), so each
   * manager gets the value the provider returns at that moment.
   */
  private final Provider<Boolean> enabledProvider;

  public EconomyManager_Factory(
      Provider<EconomyRepository> repositoryProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EconomyGooglePlayManager> googlePlayManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Boolean> enabledProvider) {
      // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
      // stored as is and first fails with a NullPointerException inside get().
      assert repositoryProvider != null;
      this.repositoryProvider = repositoryProvider;
      assert inventoryManagerProvider != null;
      this.inventoryManagerProvider = inventoryManagerProvider;
      assert googlePlayManagerProvider != null;
      this.googlePlayManagerProvider = googlePlayManagerProvider;
      assert userCenterProvider != null;
      this.userCenterProvider = userCenterProvider;
      assert eosManagerProvider != null;
      this.eosManagerProvider = eosManagerProvider;
      assert eventBusProvider != null;
      this.eventBusProvider = eventBusProvider;
      assert exceptionLoggerProvider != null;
      this.exceptionLoggerProvider = exceptionLoggerProvider;
      assert enabledProvider != null;
      this.enabledProvider = enabledProvider;
  }

  @Override
  public EconomyManager get() {
      // Calls each provider's get() once per EconomyManager, in parameter order; the argument
      // order here must match the EconomyManager constructor's parameter order.
      return new EconomyManager(
        repositoryProvider.get(), 
        inventoryManagerProvider.get(), 
        googlePlayManagerProvider.get(), 
        userCenterProvider.get(), 
        eosManagerProvider.get(), 
        eventBusProvider.get(), 
        exceptionLoggerProvider.get(), 
        enabledProvider.get());
  }

  public static Factory<EconomyManager> create(
      Provider<EconomyRepository> repositoryProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EconomyGooglePlayManager> googlePlayManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Boolean> enabledProvider) {
      // Same result as calling the constructor, but typed as the Factory interface that callers
      // hold.
      return new EconomyManager_Factory(repositoryProvider, inventoryManagerProvider, googlePlayManagerProvider, userCenterProvider, eosManagerProvider, eventBusProvider, exceptionLoggerProvider, enabledProvider);
  }
}
