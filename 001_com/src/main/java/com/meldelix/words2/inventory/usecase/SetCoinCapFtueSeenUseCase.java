/*
 * Records that the coin cap FTUE has been seen and emits the stored flag as read back from
 * EconomyRepository. It is a UseCase whose Boolean input is never read.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class SetCoinCapFtueSeenUseCase extends UseCase<Boolean, Boolean> {

    final EconomyRepository economyRepository;

    @Inject
    public SetCoinCapFtueSeenUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler,
                                     EconomyRepository economyRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyRepository = economyRepository;
    }

    /**
     * On each subscription the write runs first and the read second, so the emitted value is the
     * flag as it stands after markCoinCapFtueAsSeen. Without defer, both calls would run as soon
     * as this method is called.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean aVoid) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                economyRepository.markCoinCapFtueAsSeen();
                return Observable.just(economyRepository.getCoinCapFtueSeen());
            }
        });
    }
}
