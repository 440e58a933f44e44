/*
 * Use case that hands its Boolean input straight to the economy manager and passes through the
 * InventoryItemType stream it returns.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetValidProductTypesUseCase extends UseCase<InventoryItemType, Boolean> {

    private final EconomyManager economyManager;

    @Inject
    public GetValidProductTypesUseCase(MemoryLeakMonitor memoryLeakMonitor,
        @Named("scheduler_subscriber")
        Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler,
                                       EconomyManager economyManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<InventoryItemType> buildUseCaseObservable(Boolean aBoolean) {
        // There is no defer here, so getValidProductTypesObservable runs as soon as this
        // observable is built rather than at subscription; the flag is forwarded unchanged.
        return economyManager.getValidProductTypesObservable(aBoolean);
    }
}
