/*
 * Turns the economy manager's purchase flow for an Activity into a Boolean stream. Each item from
 * getPurchaseFlowObservable passes through the function made by PurchaseFlowMapper2, so the
 * emitted values are whatever that function returns.
 */
package com.meldelix.words2.economy.usecase;

import android.app.Activity;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.PurchaseFlowMapper2;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetIAPPurchaseFlowUseCase extends UseCase<Boolean, Activity> {

    private final EconomyManager economyManager;

    /**
     * Package-private, so it is reached through the injection factory in this package.
     */
    @Inject
    GetIAPPurchaseFlowUseCase(EconomyManager economyManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler scheduler,
            @Named("scheduler_observer") Scheduler jobScheduler) {
        super(memoryLeakMonitor, scheduler, jobScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Activity downloader) {
        return economyManager.getPurchaseFlowObservable(downloader)
                .map(PurchaseFlowMapper2.lambdaFactory$());
    }

    // Maps every purchase flow result to true.
    public static Boolean alwaysTrue() { return Boolean.TRUE; }

}
