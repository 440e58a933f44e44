/*
 * Use case that exposes the coin balance. buildUseCaseObservable ignores its Void parameter and
 * returns the repository's coin-balance Observable as it is, while the leak monitor and the
 * subscriber and observer schedulers go to the UseCase base.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCoinBalanceUseCase extends UseCase<Long, Void> {

    private final InventoryRepository inventoryRepository;
    private final GetInventoryItemUseCase getInventoryItemUseCase;

    @Inject
    public GetCoinBalanceUseCase(InventoryRepository repository,
                          GetInventoryItemUseCase getInventoryItemUseCase,
                          MemoryLeakMonitor monitor,
                          @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                          @Named("scheduler_observer") Scheduler observerScheduler) {
        super(monitor, subscriberScheduler, observerScheduler);

        this.inventoryRepository = repository;
        this.getInventoryItemUseCase = getInventoryItemUseCase;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void param) {
        // Not deferred, so the repository call happens when the observable is built, not when it
        // is subscribed.
        return inventoryRepository.getCoinBalanceObservable();
    }
}
