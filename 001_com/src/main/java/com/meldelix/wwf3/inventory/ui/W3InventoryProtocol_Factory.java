/*
 * Dagger factory that builds a W3InventoryProtocol from ten injected dependencies. It holds one
 * Provider per constructor parameter and resolves none of them until get is called. get then calls
 * every provider in constructor order and passes the results to a new W3InventoryProtocol. create
 * is a static way to build the factory from the same providers.
 */
package com.meldelix.wwf3.inventory.ui;

import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.StoreNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3InventoryProtocol_Factory implements Factory<W3InventoryProtocol> {
  /**
   * The ten provider fields match the W3InventoryProtocol constructor parameters one to one. The
   * order in which get reads them must match that constructor's signature, or arguments of the
   * same type could be swapped.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider;

  private final Provider<GameCenter> gameCenterProvider;

  /**
   * Only stores the providers; no dependency is created or resolved here, so building the factory
   * has no side effects.
   */
  public W3InventoryProtocol_Factory(Provider<InventoryManager> inventoryManagerProvider,
      Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.useInventoryItemUseCaseProvider = useInventoryItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.twoButtonDialogNavigatorProvider = twoButtonDialogNavigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.getInventoryChangedNotificationUseCaseProvider = getInventoryChangedNotificationUseCaseProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Every call builds a new W3InventoryProtocol with no caching here, and calls get on each of the
   * ten providers again. Whether those dependencies are fresh or shared depends on how each
   * provider was bound. For example, two get calls give two protocols and twenty provider lookups.
   */
  @Override
  public final W3InventoryProtocol get() {
    return new W3InventoryProtocol(
        inventoryManagerProvider.get(),
        useInventoryItemUseCaseProvider.get(),
        economyManagerProvider.get(),
        economyEOSConfigProvider.get(),
        purchaseFlowNavigatorProvider.get(),
        storeNavigatorProvider.get(),
        twoButtonDialogNavigatorProvider.get(),
        exceptionLoggerProvider.get(),
        getInventoryChangedNotificationUseCaseProvider.get(),
        gameCenterProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same providers in the same order and
   * returns the factory typed as Factory<W3InventoryProtocol>.
   */
  public static Factory<W3InventoryProtocol> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new W3InventoryProtocol_Factory(
        inventoryManagerProvider,
        useInventoryItemUseCaseProvider,
        economyManagerProvider,
        economyEOSConfigProvider,
        purchaseFlowNavigatorProvider,
        storeNavigatorProvider,
        twoButtonDialogNavigatorProvider,
        exceptionLoggerProvider,
        getInventoryChangedNotificationUseCaseProvider,
        gameCenterProvider);
  }
}
