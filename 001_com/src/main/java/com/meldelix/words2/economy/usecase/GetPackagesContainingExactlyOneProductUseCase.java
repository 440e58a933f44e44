/*
 * Builds the store entries for packages that hold exactly one product and whose type matches a
 * requested inventory item type. At subscription the manager's store packages are read, and each
 * is kept only if hasSingleProductOfType accepts it. Each kept package becomes a presenter with
 * the request's store view context. All presenters are emitted once as a list sorted by ascending
 * store priority, and Data carries the two request values.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.presenter.StoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.wwf2.free.ProductFilterData;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPackagesContainingExactlyOneProductUseCase extends UseCase<List<StoreItemPresenter>, GetPackagesContainingExactlyOneProductUseCase.Data> {

    private final EconomyManager economyManager;
    private final StoreItemPresenterFactory storeItemPresenterFactory;

    @Inject
    public GetPackagesContainingExactlyOneProductUseCase(EconomyManager economyManager,
            StoreItemPresenterFactory storeItemPresenterFactory,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber")Scheduler scheduler,
            @Named("scheduler_observer")Scheduler jobScheduler) {
        super(memoryLeakMonitor, scheduler, jobScheduler);
        this.economyManager = economyManager;
        this.storeItemPresenterFactory = storeItemPresenterFactory;
    }

    @Override
    public Observable<List<StoreItemPresenter>> buildUseCaseObservable(Data data) {
        // defer postpones getStorePackages until subscription, so each subscriber gets the
        // packages current at that time; toSortedList emits a single list, empty if no package
        // passes.
        return Observable.defer(economyManager::getStorePackages)
                .filter(pkg -> hasSingleProductOfType(data, pkg))
                .map(pkg -> createPresenter(this, data, pkg))
                .toSortedList(GetPackagesContainingExactlyOneProductUseCase::compareByStorePriority);
    }

    // Keeps packages with exactly one product of the requested item type.
    public static Boolean hasSingleProductOfType(Data data, Package pkg) {
        // Product count is checked first, then the package type is compared by reference with the
        // requested type. Example: a package with two products is rejected whatever its type, and
        // a one-product package passes only when its type is the same object as the request's.
        return pkg.products().size() != 1 ? Boolean.valueOf(false)
                : data.inventoryItemType() != pkg.type() ? Boolean.valueOf(false) : Boolean.valueOf(true);
    }

    public static StoreItemPresenter createPresenter(GetPackagesContainingExactlyOneProductUseCase useCase,
            Data data, Package pkg) {
        // Takes the use case explicitly so this static helper can reach its presenter factory; the
        // store view context comes from the request.
        return useCase.storeItemPresenterFactory.create(pkg, data.storeViewContext());
    }

    // Orders presenters by ascending store priority.
    public static Integer compareByStorePriority(StoreItemPresenter first, StoreItemPresenter second) {
        // Example: priorities 3 and 5 give -1, so the priority-3 entry sorts first; 5 against 3
        // gives 1, and equal priorities give 0.
        return first.getPackage().storePriority() < second.getPackage().storePriority() ? Integer.valueOf(-1)
                : first.getPackage().storePriority() == second.getPackage().storePriority() ? Integer.valueOf(0)
                : Integer.valueOf(1);
    }

    /**
     * Holds the request values; instances come from create(), which returns a ProductFilterData
     * built from both arguments.
     */
    public abstract static class Data {
        public abstract InventoryItemType inventoryItemType();
        public abstract StoreViewContext storeViewContext();


        public static Data create(
                InventoryItemType inventoryItemType, StoreViewContext storeViewContext) {
            return new ProductFilterData(inventoryItemType, storeViewContext);
        }

    }

}
