/*
 * Creates W2InventoryProtocol instances for Dagger from ten providers, one for each constructor
 * parameter. The providers are stored as given. Each get call resolves every provider once and
 * passes the values to the protocol constructor in its declared order. That constructor subscribes
 * to inventory change notifications, so every get call starts a new subscription that lasts until
 * detach is called on the returned protocol.
 */
package com.meldelix.words2.inventory.ui;

import androidx.annotation.NonNull;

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

/**
 * Implements Dagger's Factory, so the component can use this object as a Provider of
 * W2InventoryProtocol.
 */
@SuppressWarnings("WeakerAccess")
public final class W2InventoryProtocol_Factory implements Factory<W2InventoryProtocol> {
  /**
   * The provider fields match the protocol constructor parameters one to one and are resolved only
   * inside get, so building this factory fetches none of the dependencies.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;
  private final Provider<StoreNavigator> storeNavigatorProvider;
  private final Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * Its value is needed only while the protocol is being built, when it subscribes to inventory
   * change notifications; the protocol does not keep it.
   */
  private final Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider;
  private final Provider<GameCenter> gameCenterProvider;

  /**
   * Stores the providers without calling them or checking them for null.
   */
  public W2InventoryProtocol_Factory(final Provider<InventoryManager> inventoryManagerProvider,
                                     final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider,
                                     final Provider<EconomyManager> economyManagerProvider,
                                     final Provider<EconomyEOSConfig> economyConfigProvider,
                                     final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
                                     final Provider<StoreNavigator> storeNavigatorProvider,
                                     final Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
                                     final Provider<ExceptionLogger> exceptionLoggerProvider,
                                     final Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider,
                                     final Provider<GameCenter> gameCenterProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.useInventoryItemUseCaseProvider = useInventoryItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.twoButtonDialogNavigatorProvider = twoButtonDialogNavigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.getInventoryChangedNotificationUseCaseProvider = getInventoryChangedNotificationUseCaseProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Caches nothing: every call builds a new protocol from freshly resolved dependencies, so any
   * sharing of instances must come from whoever calls get.
   */
  @Override
  public final W2InventoryProtocol get() {
    // The argument order must match the W2InventoryProtocol constructor: inventory manager, item
    // use case, economy manager, economy config, purchase flow navigator, store navigator, dialog
    // navigator, logger, notification use case, game center. All ten types differ, so a call in
    // the wrong order fails to compile.
    return new W2InventoryProtocol(inventoryManagerProvider.get(), useInventoryItemUseCaseProvider.get(),
        economyManagerProvider.get(), economyConfigProvider.get(),
        purchaseFlowNavigatorProvider.get(), storeNavigatorProvider.get(),
        twoButtonDialogNavigatorProvider.get(), exceptionLoggerProvider.get(),
        getInventoryChangedNotificationUseCaseProvider.get(), gameCenterProvider.get());
  }

  /**
   * Static entry point for the component; it only wraps the constructor and, like the constructor,
   * calls none of the providers.
   */
  @NonNull
  public static Factory<W2InventoryProtocol> create(final Provider<InventoryManager> inventoryManagerProvider,
                                                    final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider,
                                                    final Provider<EconomyManager> economyManagerProvider,
                                                    final Provider<EconomyEOSConfig> economyConfigProvider,
                                                    final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
                                                    final Provider<StoreNavigator> storeNavigatorProvider,
                                                    final Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
                                                    final Provider<ExceptionLogger> exceptionLoggerProvider,
                                                    final Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider,
                                                    final Provider<GameCenter> gameCenterProvider) {
    return new W2InventoryProtocol_Factory(inventoryManagerProvider, useInventoryItemUseCaseProvider,
        economyManagerProvider, economyConfigProvider,
        purchaseFlowNavigatorProvider, storeNavigatorProvider,
        twoButtonDialogNavigatorProvider, exceptionLoggerProvider,
        getInventoryChangedNotificationUseCaseProvider, gameCenterProvider);
  }
}
