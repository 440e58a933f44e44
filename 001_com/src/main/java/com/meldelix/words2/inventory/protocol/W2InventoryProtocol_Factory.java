/*
 * Builds W2InventoryProtocol instances for Dagger from one Provider per constructor dependency.
 * The constructor only stores the providers. get() asks every provider for an instance and passes
 * them to the W2InventoryProtocol constructor in its parameter order, returning a new protocol
 * each call. create is a static shortcut that returns the same factory typed as Factory. No
 * caching happens here, so each get() produces a separate protocol with its own inventory-changed
 * subscription.
 */
package com.meldelix.words2.inventory.protocol;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.inventory.usecase.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.usecase.GrantCoinsUseCase;
import com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.inventory.usecase.UseInventoryItemUseCase;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.StoreNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2InventoryProtocol_Factory implements Factory<W2InventoryProtocol> {
    /**
     * Fields are declared alphabetically, but get() must pass them in the protocol constructor's
     * parameter order.
     */
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<GrantCoinsUseCase> grantCoinsUseCaseProvider;
    private final Provider<InventoryManager> inventoryManagerProvider;
    private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;
    private final Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;
    private final Provider<StoreNavigator> storeNavigatorProvider;
    private final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider;

    /**
     * Parameters follow the W2InventoryProtocol constructor order, not the field order.
     */
    public W2InventoryProtocol_Factory(Provider<InventoryManager> inventoryManagerProvider, Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider, Provider<StoreNavigator> storeNavigatorProvider, Provider<GrantCoinsUseCase> grantCoinsUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider, Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider, Provider<GameCenter> gameCenterProvider) {
        // These asserts only run with assertions enabled. Otherwise a null provider is stored and
        // fails with a NullPointerException when get() calls it.
        assert inventoryManagerProvider != null;
        this.inventoryManagerProvider = inventoryManagerProvider;
        assert useInventoryItemUseCaseProvider != null;
        this.useInventoryItemUseCaseProvider = useInventoryItemUseCaseProvider;
        assert economyManagerProvider != null;
        this.economyManagerProvider = economyManagerProvider;
        assert purchaseFlowNavigatorProvider != null;
        this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
        assert storeNavigatorProvider != null;
        this.storeNavigatorProvider = storeNavigatorProvider;
        assert grantCoinsUseCaseProvider != null;
        this.grantCoinsUseCaseProvider = grantCoinsUseCaseProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert getInventoryChangedNotificationUseCaseProvider != null;
        this.getInventoryChangedNotificationUseCaseProvider = getInventoryChangedNotificationUseCaseProvider;
        assert setCoinCapFtueSeenUseCaseProvider != null;
        this.setCoinCapFtueSeenUseCaseProvider = setCoinCapFtueSeenUseCaseProvider;
        assert gameCenterProvider != null;
        this.gameCenterProvider = gameCenterProvider;
    }

    @Override
    public final W2InventoryProtocol get() {
        // Each call yields a new protocol that subscribes in its constructor and keeps that
        // subscription until its own detach is called.
        return new W2InventoryProtocol(this.inventoryManagerProvider.get(), this.useInventoryItemUseCaseProvider.get(), this.economyManagerProvider.get(), this.purchaseFlowNavigatorProvider.get(), this.storeNavigatorProvider.get(), this.grantCoinsUseCaseProvider.get(), this.exceptionLoggerProvider.get(), this.getInventoryChangedNotificationUseCaseProvider.get(), this.setCoinCapFtueSeenUseCaseProvider.get(), this.gameCenterProvider.get());
    }

    /**
     * Same as calling the constructor, with the result typed as the Factory interface.
     */
    public static Factory<W2InventoryProtocol> create(Provider<InventoryManager> inventoryManagerProvider, Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider, Provider<StoreNavigator> storeNavigatorProvider, Provider<GrantCoinsUseCase> grantCoinsUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider, Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider, Provider<GameCenter> gameCenterProvider) {
        return new W2InventoryProtocol_Factory(inventoryManagerProvider, useInventoryItemUseCaseProvider, economyManagerProvider, purchaseFlowNavigatorProvider, storeNavigatorProvider, grantCoinsUseCaseProvider, exceptionLoggerProvider, getInventoryChangedNotificationUseCaseProvider, setCoinCapFtueSeenUseCaseProvider, gameCenterProvider);
    }
}
