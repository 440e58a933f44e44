/*
 * Exposes the economy manager's coin-cap observable as a use case. It takes no input, so the Void
 * argument is ignored, and each CoinCapException is emitted as an item of the stream.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class CoinCapReachedUseCase extends UseCase<CoinCapException, Void>
{
    private final EconomyManager economyManager;

    @Inject
    public CoinCapReachedUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber")Scheduler subscriberScheduler, @Named("scheduler_observer")Scheduler observerScheduler, EconomyManager economyManager)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<CoinCapException> buildUseCaseObservable(Void arg)
    {
        return this.economyManager.getCoinCapObservable();
    }
}
