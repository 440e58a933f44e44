/*
 * Builds sorted store item presenters for packages holding exactly one product of a requested
 * inventory item type. Store packages are fetched from EconomyManager at subscription. Each
 * package that passes the filter is wrapped by StoreItemPresenterFactory with the caller's store
 * view context, and the presenters are gathered into one list ordered by ascending store priority.
 * Data carries both inputs as a single value object.
 */
package com.meldelix.words2.economy.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf2.free.AutoValue_GetPackagesContainingExactlyOneProductUseCase_Data;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Get the list of packages containing exactly one product
 */
public class GetPackagesContainingExactlyOneProductUseCase
        extends UseCase<List<StoreItemPresenter>, GetPackagesContainingExactlyOneProductUseCase.Data> {

    private final EconomyManager economyManager;
    private final StoreItemPresenterFactory storeItemPresenterFactory;

    @Inject
    public GetPackagesContainingExactlyOneProductUseCase(EconomyManager economyManager,
                                                         StoreItemPresenterFactory storeItemPresenterFactory,
                                                         MemoryLeakMonitor memoryLeakMonitor,
                                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
        this.storeItemPresenterFactory = storeItemPresenterFactory;
    }

    @Override
    public Observable<List<StoreItemPresenter>> buildUseCaseObservable(Data argument) {
        // toSortedList emits only once the store package stream completes, and it emits an empty
        // list if no package qualifies.
        return Observable.defer(economyManager::getStorePackages)
                .filter(pkg -> isSingleProductMatch(argument, pkg))
                .map(pkg -> createPresenter(argument, pkg))
                .toSortedList(GetPackagesContainingExactlyOneProductUseCase::comparePriority);
    }

    private static Boolean isSingleProductMatch(Data argument, Package pkg) {
        // A package with zero products, or with two or more, is rejected however well its type
        // matches.
        if (pkg.products().size() != 1) {
            return false;
        }

        if (argument.inventoryItemType() != pkg.type()) {
            return false;
        }

        return true;
    }

    private StoreItemPresenter createPresenter(Data argument, Package pkg) {
        // Each qualifying package gets its own new presenter, built with the same store view
        // context from the argument.
        return storeItemPresenterFactory.create(pkg, argument.storeViewContext());
    }

    /**
     * Need to sort pkgs by storePriority.
     * @param lhs left store item
     * @param rhs right store item
     *
     * @return -1 if lhs has a smaller store priority,
     *          0 if lhs has the same store priority,
     *          +1 if lhs has a larger store priority
     */
    private static Integer comparePriority(StoreItemPresenter lhs, StoreItemPresenter rhs) {
        // Example: presenters with priorities 3, 1 and 2 come out of the sorted list as 1, 2, 3.
        if(lhs.getPackage().storePriority() < rhs.getPackage().storePriority()) {
            return -1;
        } else if (lhs.getPackage().storePriority() == rhs.getPackage().storePriority()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * AutoValue supplies the concrete class, with equals and hashCode based on the two fields;
     * callers build an instance through create.
     */
    @AutoValue
    public abstract static class Data {
        abstract public InventoryItemType inventoryItemType();
        abstract public StoreView.StoreViewContext storeViewContext();

        public static Data create(InventoryItemType inventoryItemType,
                                  StoreView.StoreViewContext storeViewContext) {
            return new AutoValue_GetPackagesContainingExactlyOneProductUseCase_Data(
                    inventoryItemType,
                    storeViewContext);
        }
    }
}
