/*
 * Use case that passes on the repository's inventory-changed stream of String values.
 * buildUseCaseObservable ignores its Void argument, and the leak monitor and schedulers go to the
 * UseCase base.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryRepository;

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

        // Unlike the other use cases here, this one takes the repository as its last constructor
        // parameter, and its factory follows that order.
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryRepository = inventoryRepository;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void data) {
        return inventoryRepository.getInventoryChangedObservable();
    }
}
