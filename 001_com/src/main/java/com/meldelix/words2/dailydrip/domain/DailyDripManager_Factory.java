/*
 * Dagger factory for DailyDripManager that pulls one instance from each of its ten providers and
 * passes them to the constructor. Each get call builds a new manager. Because that constructor
 * registers with the event bus and starts loading the bonus amount, every call has those side
 * effects.
 */
package com.meldelix.words2.dailydrip.domain;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripManager_Factory implements Factory<DailyDripManager> {
    /**
     * One provider per constructor dependency, and none of them is resolved until get runs.
     */
    private final Provider<Context> context;
    private final Provider<EconomyRepository> economyRepository;
    private final Provider<EconomyEOSConfig> economyEosConfig;
    private final Provider<InventoryRepository> inventoryRepository;
    private final Provider<InventoryManager> inventoryManager;
    private final Provider<IUserCenter> userCenter;
    private final Provider<EventBus> eventBus;
    private final Provider<CurrencyTaxonomyHelper> taxonomyHelper;
    private final Provider<ConfigManager> configManager;
    private final Provider<ExceptionLogger> exceptionLogger;

    public DailyDripManager_Factory(Provider<Context> context, Provider<EconomyRepository> economyRepository, Provider<EconomyEOSConfig> economyEosConfig, Provider<InventoryRepository> inventoryRepository, Provider<InventoryManager> inventoryManager, Provider<IUserCenter> userCenter, Provider<EventBus> eventBus, Provider<CurrencyTaxonomyHelper> taxonomyHelper, Provider<ConfigManager> configManager, Provider<ExceptionLogger> exceptionLogger) {
        this.context = context;
        this.economyRepository = economyRepository;
        this.economyEosConfig = economyEosConfig;
        this.inventoryRepository = inventoryRepository;
        this.inventoryManager = inventoryManager;
        this.userCenter = userCenter;
        this.eventBus = eventBus;
        this.taxonomyHelper = taxonomyHelper;
        this.configManager = configManager;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public final DailyDripManager get() {
        // The argument order follows the constructor exactly, so any change to that signature
        // needs this call and create updated with it.
        DailyDripManager instance = new DailyDripManager(
            context.get(),
            economyRepository.get(),
            economyEosConfig.get(),
            inventoryRepository.get(),
            inventoryManager.get(),
            userCenter.get(),
            eventBus.get(),
            taxonomyHelper.get(),
            configManager.get(),
            exceptionLogger.get()
        );

        return instance;
    }

    /**
     * Static entry point that only stores the providers and builds nothing until get is called.
     */
    public static Factory<DailyDripManager> create(Provider<Context> context, Provider<EconomyRepository> economyRepository, Provider<EconomyEOSConfig> economyEosConfig, Provider<InventoryRepository> inventoryRepository, Provider<InventoryManager> inventoryManager, Provider<IUserCenter> userCenter, Provider<EventBus> eventBus, Provider<CurrencyTaxonomyHelper> taxonomyHelper, Provider<ConfigManager> configManager, Provider<ExceptionLogger> exceptionLogger) {
        return new DailyDripManager_Factory(context, economyRepository, economyEosConfig, inventoryRepository, inventoryManager, userCenter, eventBus, taxonomyHelper, configManager, exceptionLogger);
    }
}
