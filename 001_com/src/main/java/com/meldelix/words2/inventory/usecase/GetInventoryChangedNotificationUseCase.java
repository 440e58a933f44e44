/*
 * Passes the inventory repository's change stream through as a UseCase that takes no input and
 * emits String values. Unlike the other use cases here, it takes the repository as its last
 * constructor parameter, after the leak monitor and schedulers.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetInventoryChangedNotificationUseCase extends UseCase<String, Void> {

    private final InventoryRepository inventoryRepository;

    @Inject
    public GetInventoryChangedNotificationUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                  @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                  @Named("scheduler_observer") Scheduler observerScheduler,
                                                  InventoryRepository inventoryRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.inventoryRepository = inventoryRepository;
    }

    /**
     * Returns getInventoryChangedObservable as is, calling it when the observable is built rather
     * than once per subscription.
     */
    @Override
    public Observable<String> buildUseCaseObservable(Void aVoid) {
        return this.inventoryRepository.getInventoryChangedObservable();
    }
}
