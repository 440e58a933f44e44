/*
 * Wraps the Boolean stream produced through StoreFtueSupplier for the economy manager as a use
 * case with no input. Observable.defer delays creating that stream until each subscription, so
 * every subscriber triggers a fresh call into the supplier.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.StoreFtueSupplier;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetShouldShowStoreFtueUseCase extends UseCase<Boolean, Void> {

    private final EconomyManager economyManager;

    @Inject
    public GetShouldShowStoreFtueUseCase(EconomyManager economyManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber")Scheduler scheduler,
            @Named("scheduler_observer")Scheduler jobScheduler) {
        super(memoryLeakMonitor, scheduler, jobScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // The Void argument is ignored; only the economy manager captured at construction is used.
        return Observable.defer(StoreFtueSupplier.lambdaFactory$(economyManager));
    }

}
