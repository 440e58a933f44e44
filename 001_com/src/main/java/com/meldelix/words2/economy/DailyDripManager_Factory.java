/*
 * Dagger factory that builds DailyDripManager from ten providers, one per constructor argument.
 * create wraps the providers, and each get call asks every provider for its value and runs the
 * constructor, which also registers the event handler and starts a load.
 */
package com.meldelix.words2.economy;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.InventoryRepository;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripManager_Factory implements Factory<DailyDripManager> {
  /**
   * Providers are stored and only queried in get, so no dependency is resolved when the factory
   * itself is built.
   */
  private final Provider<Context> contextProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<InventoryRepository> inventoryRepositoryProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  
  public DailyDripManager_Factory(Provider<Context> provider, 
      Provider<EconomyRepository> provider2, 
      Provider<EconomyManager> provider3, 
      Provider<InventoryRepository> provider4, 
      Provider<InventoryManager> provider5, 
      Provider<IUserCenter> provider6, 
      Provider<EventBus> provider7, 
      Provider<CurrencyTaxonomyHelper> provider8, 
      Provider<ConfigManager> provider9, 
      Provider<ExceptionLogger> provider10) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws a NullPointerException when get calls it.
    assert provider != null;
    this.contextProvider = provider;
    assert provider2 != null;
    this.economyRepositoryProvider = provider2;
    assert provider3 != null;
    this.economyManagerProvider = provider3;
    assert provider4 != null;
    this.inventoryRepositoryProvider = provider4;
    assert provider5 != null;
    this.inventoryManagerProvider = provider5;
    assert provider6 != null;
    this.userCenterProvider = provider6;
    assert provider7 != null;
    this.eventBusProvider = provider7;
    assert provider8 != null;
    this.taxonomyHelperProvider = provider8;
    assert provider9 != null;
    this.configManagerProvider = provider9;
    assert provider10 != null;
    this.exceptionLoggerProvider = provider10;
  }

  /**
   * Returns a new DailyDripManager on every call; Java evaluates the arguments left to right, so
   * the context provider is queried first and the exception logger provider last.
   */
  @Override
  public final DailyDripManager get() {  
    return new DailyDripManager(contextProvider.get(), economyRepositoryProvider.get(), economyManagerProvider.get(), inventoryRepositoryProvider.get(), inventoryManagerProvider.get(), userCenterProvider.get(), eventBusProvider.get(), taxonomyHelperProvider.get(), configManagerProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<DailyDripManager> create(Provider<Context> provider, 
      Provider<EconomyRepository> provider2, 
      Provider<EconomyManager> provider3, 
      Provider<InventoryRepository> provider4, 
      Provider<InventoryManager> provider5, 
      Provider<IUserCenter> provider6, 
      Provider<EventBus> provider7, 
      Provider<CurrencyTaxonomyHelper> provider8, 
      Provider<ConfigManager> provider9, 
      Provider<ExceptionLogger> provider10) {  
    return new DailyDripManager_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
  }
}
