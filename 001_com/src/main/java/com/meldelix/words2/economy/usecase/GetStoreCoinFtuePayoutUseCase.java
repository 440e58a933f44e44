/*
 * Use case that takes no input and emits the Integer stream produced by the economy manager's
 * getFtueCoinPayout().
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetStoreCoinFtuePayoutUseCase extends UseCase<Integer, Void> {

    /**
     * Package-visible and non-final; GetStoreCoinFtuePayoutUseCase$1 reads it directly at
     * subscription time instead of holding its own copy.
     */
    EconomyManager economyManager;

    @Inject
    public GetStoreCoinFtuePayoutUseCase(EconomyManager economyManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void aVoid) {
        // defer postpones the getFtueCoinPayout() call until someone subscribes and repeats it for
        // every subscriber, rather than making it once when the observable is built.
        return Observable.defer(new GetStoreCoinFtuePayoutUseCase$1(this));
    }
}
