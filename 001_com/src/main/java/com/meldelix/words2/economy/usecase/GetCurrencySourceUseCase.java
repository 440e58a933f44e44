/*
 * Wraps the repository's stream for one currency source as a use case that emits Long values. The
 * repository lookup runs inside Observable.defer, so it happens at subscription time, once per
 * subscriber, rather than when the observable is built.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.CurrencySource;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GetCurrencySourceUseCase extends UseCase<Long, CurrencySource> {

    /**
     * Assigned once in the constructor and read only when the deferred function runs.
     */
    EconomyRepository economyRepository;

    @Inject
    public GetCurrencySourceUseCase(EconomyRepository economyRepository,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler scheduler,
            @Named("scheduler_observer") Scheduler jobScheduler) {
        super(memoryLeakMonitor, scheduler, jobScheduler);
        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(final CurrencySource currencySource) {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                return economyRepository.getCurrencySourceObservable(currencySource);
            }
        });
    }
}
