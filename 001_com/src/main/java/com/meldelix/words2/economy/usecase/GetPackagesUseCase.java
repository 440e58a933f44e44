/*
 * Produces one presenter list covering every store package, with no filtering and no sorting. At
 * subscription the package source from StorePackagesSupplier is read. Each package is mapped
 * through the PackagePresenterMapper function bound to this use case, and toList emits the results
 * once. createPresenter builds each presenter without a store view context.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.presenter.StoreItemPresenterFactory;
import com.meldelix.wwf2.free.PackagePresenterMapper;
import com.meldelix.wwf2.free.StorePackagesSupplier;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPackagesUseCase extends UseCase<List<StoreItemPresenter>, Void> {

    // Constructor
    @Inject
    GetPackagesUseCase(EconomyManager economyManager,
            StoreItemPresenterFactory storeItemPresenterFactory,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber")Scheduler scheduler,
            @Named("scheduler_observer")Scheduler jobScheduler) {
        super(memoryLeakMonitor, scheduler, jobScheduler);
        this.economyManager = economyManager;
        this.storeItemPresenterFactory = storeItemPresenterFactory;
    }

    // Fields
    private final EconomyManager economyManager;
    private final StoreItemPresenterFactory storeItemPresenterFactory;

    // Methods
    @Override
    public Observable<List<StoreItemPresenter>> buildUseCaseObservable(Void unused) {
        // defer delays reading the packages until each subscription, and toList emits an empty
        // list when the source has no packages.
        return Observable.defer(StorePackagesSupplier.lambdaFactory$(economyManager))
                .map(PackagePresenterMapper.lambdaFactory$(this))
                .toList();
    }

    public static StoreItemPresenter createPresenter(GetPackagesUseCase useCase, Package pkg) {
        // Unlike the single-product use case, no store view context is supplied here; null is
        // passed in its place.
        return useCase.storeItemPresenterFactory.create(pkg, null);
    }

}
