/*
 * Exposes the repository's Long observable for one CurrencySource as a use case, with the
 * repository call delayed until subscription.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GetCurrencySourceUseCase extends UseCase<Long, CurrencySource> {

    private EconomyRepository economyRepository;

    @Inject
    public GetCurrencySourceUseCase(EconomyRepository economyRepository,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(final CurrencySource currencySource) {
        // The anonymous Func0 delays the repository call until subscription, so each subscriber
        // gets an observable requested at that moment. currencySource is final so the inner class
        // can capture it.
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                return economyRepository.getCurrencySourceObservable(currencySource);
            }
        });
    }
}
