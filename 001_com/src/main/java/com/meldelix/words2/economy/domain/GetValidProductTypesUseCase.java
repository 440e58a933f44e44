/*
 * Passes the caller's Boolean straight to EconomyManager and returns its stream of
 * InventoryItemType values.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryItemType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetValidProductTypesUseCase extends UseCase<InventoryItemType, Boolean> {
    private final EconomyManager economyManager;

    @Inject
    public GetValidProductTypesUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler,
                                       EconomyManager economyManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<InventoryItemType> buildUseCaseObservable(Boolean includeUnavailable) {
        // Unlike the deferred use cases beside it, the EconomyManager call runs when the
        // observable is built, not when it is subscribed. The includeUnavailable flag is forwarded
        // without checks, so a null Boolean reaches EconomyManager as null.
        return economyManager.getValidProductTypesObservable(includeUnavailable);
    }
}
