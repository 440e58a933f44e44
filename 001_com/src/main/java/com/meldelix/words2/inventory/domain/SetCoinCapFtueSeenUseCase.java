/*
 * Marks the coin cap FTUE as seen in EconomyRepository and emits the stored flag read back
 * afterwards. It runs through the UseCase base class with injected schedulers.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class SetCoinCapFtueSeenUseCase extends UseCase<Boolean, Boolean> {
    private final EconomyRepository economyRepository;

    @Inject
    public SetCoinCapFtueSeenUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observeScheduler,
                                     EconomyRepository economyRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observeScheduler);

        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean seen) {
        // defer postpones the write until subscription, so it happens once per subscription on the
        // subscriber scheduler rather than when the observable is built. The seen argument is not
        // read.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                economyRepository.markCoinCapFtueAsSeen();
                // Reads the flag after writing it, so the emitted value is what the repository now
                // stores.
                return Observable.just(
                        economyRepository.getCoinCapFtueSeen()
                );
            }
        });
    }
}
