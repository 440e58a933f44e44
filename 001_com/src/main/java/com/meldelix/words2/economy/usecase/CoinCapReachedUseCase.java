/*
 * Exposes the economy manager's coin-cap stream as a use case whose items are CoinCapException
 * values delivered as data rather than as errors. The Void input is ignored, and the stream is
 * returned directly with no defer. The base class receives the leak monitor and the two named
 * schedulers.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class CoinCapReachedUseCase extends UseCase<CoinCapException, Void> {
    private final EconomyManager economyManager;

    @Inject
    public CoinCapReachedUseCase(MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler scheduler,
            @Named("scheduler_observer") Scheduler jobScheduler,
            EconomyManager economyManager) {
        super(memoryLeakMonitor, scheduler, jobScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<CoinCapException> buildUseCaseObservable(Void o) {
        return economyManager.getCoinCapObservable();
    }
}
