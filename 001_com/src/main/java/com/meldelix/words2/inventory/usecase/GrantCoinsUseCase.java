/*
 * Requests a coin grant for a CurrencySource from EconomyManager and exposes the result as a Long
 * stream through the UseCase base.
 */
package com.meldelix.words2.inventory.usecase;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.economy.CurrencySource;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GrantCoinsUseCase extends UseCase<Long, CurrencySource> {

    final EconomyManager economyManager;

    @Inject
    public GrantCoinsUseCase(EconomyManager economyManager, MemoryLeakMonitor memoryLeakMonitor,
                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                             @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyManager = economyManager;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(@NonNull final CurrencySource currencySource) {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                return economyManager.grantCoinsForSource(currencySource);
            }
        });
    }

}
