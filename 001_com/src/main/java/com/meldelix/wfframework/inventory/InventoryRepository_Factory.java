/*
 * Dagger factory that builds InventoryRepository from one provider per constructor dependency. On
 * each get call it asks every provider for an instance and passes them in constructor order, so
 * get itself makes a new repository every time. The static create method is the usual entry point
 * and is equivalent to the constructor.
 */
package com.meldelix.wfframework.inventory;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.localstorage.datamodel.database.InventoryDatabaseStorage;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryRepository_Factory implements Factory<InventoryRepository> {
    private final Provider<WFInventoryProvider> inventoryProviderProvider;
    private final Provider<InventoryDatabaseStorage> databaseStorageProvider;
    private final Provider<PendingInventoryStorage> pendingStorageProvider;
    private final Provider<Relay<String, String>> relayProvider;
    private final Provider<InventoryItemMapper> itemMapperProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public InventoryRepository_Factory(Provider<WFInventoryProvider> inventoryProvider,
            Provider<InventoryDatabaseStorage> databaseStorage,
            Provider<PendingInventoryStorage> pendingStorage,
            Provider<Relay<String, String>> relay,
            Provider<InventoryItemMapper> itemMapper,
            Provider<ExceptionLogger> exceptionLogger) {  
        // Null providers fail here only when Java assertions are enabled; otherwise they show up
        // as a NullPointerException on the first get.
        assert inventoryProvider != null;
        this.inventoryProviderProvider = inventoryProvider;
        assert databaseStorage != null;
        this.databaseStorageProvider = databaseStorage;
        assert pendingStorage != null;
        this.pendingStorageProvider = pendingStorage;
        assert relay != null;
        this.relayProvider = relay;
        assert itemMapper != null;
        this.itemMapperProvider = itemMapper;
        assert exceptionLogger != null;
        this.exceptionLoggerProvider = exceptionLogger;
    }

    @Override
    public InventoryRepository get() {
        // Argument order matches the constructor: provider, database storage, pending storage,
        // relay, mapper, logger; the WFInventoryProvider is accepted where the repository stores
        // its InventoryProvider.
        return new InventoryRepository(inventoryProviderProvider.get(), databaseStorageProvider.get(), pendingStorageProvider.get(), relayProvider.get(), itemMapperProvider.get(), exceptionLoggerProvider.get());
    }

    /**
     * Same argument order as the constructor.
     */
    public static Factory<InventoryRepository> create(Provider<WFInventoryProvider> inventoryProvider, Provider<InventoryDatabaseStorage> databaseStorage, Provider<PendingInventoryStorage> pendingStorage, Provider<Relay<String, String>> relay, Provider<InventoryItemMapper> itemMapper, Provider<ExceptionLogger> exceptionLogger) {
        return new InventoryRepository_Factory(inventoryProvider, databaseStorage, pendingStorage, relay, itemMapper, exceptionLogger);
    }
}
