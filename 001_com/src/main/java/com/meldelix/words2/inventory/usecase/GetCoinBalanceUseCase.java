/*
 * Exposes the coin balance as a UseCase that takes Void input and emits Long values. It stores
 * both an InventoryRepository and a GetInventoryItemUseCase, but builds its stream from the
 * repository alone. The leak monitor and both schedulers go to the UseCase superclass.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCoinBalanceUseCase extends UseCase<Long, Void> {

    private final InventoryRepository inventoryRepository;
    private final GetInventoryItemUseCase inventoryItemUseCase;

    @Inject
    public GetCoinBalanceUseCase(InventoryRepository inventoryRepository, GetInventoryItemUseCase getInventoryItemUseCase, MemoryLeakMonitor memoryLeakMonitor,
                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                 @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.inventoryRepository = inventoryRepository;
        this.inventoryItemUseCase = getInventoryItemUseCase;
    }

    /**
     * Returns the repository's observable directly, without Observable.defer, so
     * getCoinBalanceObservable runs when this method is called rather than at subscription; the
     * Void argument is not read.
     */
    @Override
    public Observable<Long> buildUseCaseObservable(Void aVoid) {
        return this.inventoryRepository.getCoinBalanceObservable();
    }
}
