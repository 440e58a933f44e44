/*
 * Turns EconomyManager's purchase flow for an Activity into a Boolean stream for callers that only
 * need to know a result arrived.
 */
package com.meldelix.words2.economy.domain;

import android.app.Activity;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.PackagePurchaseResult;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetIAPPurchaseFlowUseCase extends UseCase<Boolean, Activity> {
    private final EconomyManager economyManager;

    /**
     * The constructor is package-private, so code outside this package obtains instances through
     * injection or the factory's static helper.
     */
    @Inject
    GetIAPPurchaseFlowUseCase(EconomyManager economyManager,
                              MemoryLeakMonitor memoryLeakMonitor,
                              @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                              @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Activity activityForDependingOnVersion) {
        // Not wrapped in defer: getPurchaseFlowObservable is called as soon as the use case
        // observable is built, not at subscription.
        return economyManager.getPurchaseFlowObservable(activityForDependingOnVersion)
                .map(GetIAPPurchaseFlowUseCase::toPurchaseSuccess);
    }

    private static Boolean toPurchaseSuccess(PackagePurchaseResult packagePurchaseResult) {
        // Every result maps to TRUE without its contents being read, so the Boolean only signals
        // that a result was emitted.
        return Boolean.TRUE;
    }
}
