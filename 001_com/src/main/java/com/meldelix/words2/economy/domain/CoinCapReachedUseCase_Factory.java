/*
 * Supplies CoinCapReachedUseCase instances as a dagger Factory, storing one provider per
 * constructor argument and building a new use case from them on every get call.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CoinCapReachedUseCase_Factory implements Factory<CoinCapReachedUseCase>
{
    private final Provider<MemoryLeakMonitor> monitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;
    private final Provider<EconomyManager> economyManagerProvider;

    /**
     * Both scheduler providers have the same type, so position alone decides which one becomes the
     * subscriber scheduler and which the observer scheduler.
     */
    public CoinCapReachedUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<EconomyManager> economyManagerProvider)
    {
        this.monitorProvider = monitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
        this.economyManagerProvider = economyManagerProvider;
    }

    @Override
    public final CoinCapReachedUseCase get()
    {
        // Providers are queried in constructor order (monitor, subscriber scheduler, observer
        // scheduler, economy manager), and the result is built anew rather than cached.
        CoinCapReachedUseCase returnClassInstance = new CoinCapReachedUseCase(this.monitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get(), this.economyManagerProvider.get());
        return returnClassInstance;
    }

    /**
     * Static entry point that only wraps the four providers; no use case is built until get is
     * called.
     */
    public static Factory<CoinCapReachedUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<EconomyManager> economyManagerProvider)
    {
        return new CoinCapReachedUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, economyManagerProvider);
    }
}
