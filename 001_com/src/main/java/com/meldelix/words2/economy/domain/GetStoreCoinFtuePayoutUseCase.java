/*
 * Exposes EconomyManager's FTUE coin payout observable as a use case that takes no parameter and
 * emits Integer values.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GetStoreCoinFtuePayoutUseCase extends UseCase<Integer, Void> {
    private EconomyManager economyManager;

    @Inject
    public GetStoreCoinFtuePayoutUseCase(EconomyManager economyManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyManager = economyManager;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void Void) {
        // The anonymous Func0 plays the same role as the method references in sibling use cases:
        // defer calls it once per subscription. Its qualified this reaches the outer instance's
        // economyManager field.
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public final Observable<Integer> call() {
                return GetStoreCoinFtuePayoutUseCase.this.economyManager.getFtueCoinPayout();
            }
        });
    }
}
