/*
 * Records through EconomyRepository that the store FTUE has been seen, and emits the Boolean the
 * repository returns.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Scheduler;

public class MarkStoreFtueAsSeenUseCase extends UseCase<Boolean, Void> {

    /**
     * Set once in the constructor and only read afterwards.
     */
    private EconomyRepository economyRepository;

    @Inject
    public MarkStoreFtueAsSeenUseCase(EconomyRepository economyRepository,
                                      MemoryLeakMonitor memoryLeakMonitor,
                                      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                      @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyRepository = economyRepository;
    }

    /**
     * Takes no input; the Void argument of buildUseCaseObservable is never used.
     */
    private rx.Observable<Boolean> markFtueAsSeen() {
        return economyRepository.markStoreFtueAsSeen();
    }

    @Override
    public rx.Observable<Boolean> buildUseCaseObservable(Void v) {
        // defer delays the repository write until subscription, so building the observable alone
        // marks nothing, and each subscription writes again.
        return rx.Observable.defer(this::markFtueAsSeen);
    }
}
