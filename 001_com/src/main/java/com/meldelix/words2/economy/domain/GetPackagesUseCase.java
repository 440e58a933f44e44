/*
 * Turns every store package reported by EconomyManager into a StoreItemPresenter and emits them
 * together as one list. The leak monitor and both schedulers go straight to the UseCase base. This
 * class only contributes the observable built in buildUseCaseObservable.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPackagesUseCase extends UseCase<List<StoreItemPresenter>, Void> {

    private final EconomyManager economyManager;
    private final StoreItemPresenterFactory presenterFactory;

    @Inject
    GetPackagesUseCase(EconomyManager economyManager,
                       StoreItemPresenterFactory presenterFactory,
                       MemoryLeakMonitor memoryLeakMonitor,
                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyManager = economyManager;
        this.presenterFactory = presenterFactory;
    }

    @Override
    public Observable<List<StoreItemPresenter>> buildUseCaseObservable(Void Void) {
        // defer postpones getStorePackages until subscription, so each subscriber triggers its own
        // fetch. toList waits for the package stream to complete, then emits one list in arrival
        // order, or an empty list if no package arrives.
        return Observable.defer(economyManager::getStorePackages)
                .map(this::createPresenter)
                .toList();
    }

    /**
     * Presenters built here get a null store view context, whereas the tab use case below passes
     * the context from its request data.
     */
    private StoreItemPresenter createPresenter(Package p) {
        return presenterFactory.create(p, null);
    }
}
