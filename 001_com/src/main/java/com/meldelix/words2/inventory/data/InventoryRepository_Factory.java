/*
 * Dagger Factory that builds InventoryRepository from five providers, one for each constructor
 * argument. Each get call asks every provider for its current instance and constructs a new
 * repository. That constructor then runs initialize, which reads or creates the coin row. create
 * only wraps the given providers, so nothing is built until get.
 */
package com.meldelix.words2.inventory.data;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryRepository_Factory implements Factory<InventoryRepository> {
    private final Provider<WFInventoryProvider> inventoryProviderProvider;
    private final Provider<InventoryDatabaseStorage> databaseStorageProvider;
    private final Provider<PendingInventoryStorage> pendingStorageProvider;
    /**
     * Supplies the relay that the constructor expects under the name inventory_persistence_relay;
     * nothing here checks that name.
     */
    private final Provider<Relay<String, String>> relayProvider;
    private final Provider<InventoryItemMapper> mapperProvider;

    public InventoryRepository_Factory(
            Provider<WFInventoryProvider> inventoryProviderProvider,
            Provider<InventoryDatabaseStorage> databaseStorageProvider,
            Provider<PendingInventoryStorage> pendingStorageProvider,
            Provider<Relay<String, String>> relayProvider,
            Provider<InventoryItemMapper> mapperProvider) {
        this.inventoryProviderProvider = inventoryProviderProvider;
        this.databaseStorageProvider = databaseStorageProvider;
        this.pendingStorageProvider = pendingStorageProvider;
        this.relayProvider = relayProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final InventoryRepository get() {
        // Arguments must follow the constructor's order: backend provider, database storage,
        // pending storage, change relay, mapper.
        return new InventoryRepository(
                inventoryProviderProvider.get(), databaseStorageProvider.get(), pendingStorageProvider.get(), relayProvider.get(), mapperProvider.get());
    }

    public static Factory<InventoryRepository> create(
            Provider<WFInventoryProvider> inventoryProviderProvider,
            Provider<InventoryDatabaseStorage> databaseStorageProvider,
            Provider<PendingInventoryStorage> pendingStorageProvider,
            Provider<Relay<String, String>> relayProvider,
            Provider<InventoryItemMapper> mapperProvider) {
        return new InventoryRepository_Factory(inventoryProviderProvider, databaseStorageProvider, pendingStorageProvider, relayProvider, mapperProvider);
    }
}
