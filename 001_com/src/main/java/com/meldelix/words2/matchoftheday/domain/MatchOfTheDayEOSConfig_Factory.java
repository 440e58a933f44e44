/*
 * Dagger factory for MatchOfTheDayEOSConfig: it stores one Provider per constructor dependency and
 * resolves them all each time get() is called. get() constructs a new config on every call, so the
 * factory itself does no caching; create wraps providers in a new factory, and
 * newMatchOfTheDayEOSConfig builds a config directly from already resolved dependencies.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayEOSConfig_Factory implements Factory<MatchOfTheDayEOSConfig> {
    /**
     * Providers follow the constructor's parameter order: application, economy config, inventory,
     * EOS manager, exception logger, event bus; get() passes them in that same order.
     */
    private final Provider<Words2Application> appProvider;

    private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

    private final Provider<InventoryManager> inventoryManagerProvider;

    private final Provider<EOSManager> eosManagerProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<EventBus> eventBusProvider;

    public MatchOfTheDayEOSConfig_Factory(Provider<Words2Application> appProvider,
            Provider<EconomyEOSConfig> economyEOSConfigProvider,
            Provider<InventoryManager> inventoryManagerProvider, Provider<EOSManager> eosManagerProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<EventBus> eventBusProvider) {
        this.appProvider = appProvider;
        this.economyEOSConfigProvider = economyEOSConfigProvider;
        this.inventoryManagerProvider = inventoryManagerProvider;
        this.eosManagerProvider = eosManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public MatchOfTheDayEOSConfig get() {
        // Each provider is asked for a value on every call, so the config receives whatever
        // instances those providers hand out at that moment.
        return new MatchOfTheDayEOSConfig(
                appProvider.get(),
                economyEOSConfigProvider.get(),
                inventoryManagerProvider.get(),
                eosManagerProvider.get(),
                exceptionLoggerProvider.get(),
                eventBusProvider.get());
    }

    public static Factory<MatchOfTheDayEOSConfig> create(Provider<Words2Application> appProvider,
                                                         Provider<EconomyEOSConfig> economyEOSConfigProvider,
                                                         Provider<InventoryManager> inventoryManagerProvider,
                                                         Provider<EOSManager> eosManagerProvider,
                                                         Provider<ExceptionLogger> exceptionLoggerProvider,
                                                         Provider<EventBus> eventBusProvider) {
        return new MatchOfTheDayEOSConfig_Factory(appProvider,
                economyEOSConfigProvider,
                inventoryManagerProvider,
                eosManagerProvider,
                exceptionLoggerProvider,
                eventBusProvider);
    }

    /**
     * The config constructor has package visibility, so this public method offers a way to build
     * one from ready dependencies outside the package; it does not go through any provider.
     */
    public static MatchOfTheDayEOSConfig newMatchOfTheDayEOSConfig(Words2Application appState, EconomyEOSConfig economyConfig, InventoryManager inventoryManager, EOSManager eosManager, ExceptionLogger exceptionLogger, EventBus eventBus) {
        return new MatchOfTheDayEOSConfig(appState, economyConfig, inventoryManager, eosManager, exceptionLogger, eventBus);
    }
}
