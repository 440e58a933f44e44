/*
 * Builds the contents of one store tab. It takes the economy manager's store packages, keeps those
 * whose tab matches the request, groups them by subtab, turns each group into a priority-sorted
 * presenter list and collects the lists into a map. It then wraps that map, the total item count
 * and the count of packages the economy repository does not mark as seen into a StoreTab. Each
 * subscription emits one StoreTab once the package stream completes. If no package matches, the
 * map is empty and both counts are 0.
 */
package com.meldelix.words2.economy.usecase;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.wwf2.free.GetStorePackagesForTabDataImpl;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.presenter.StoreItemPresenterFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetStorePackagesForTabUseCase extends UseCase<StoreTab, GetStorePackagesForTabUseCase.GetStorePackagesForTabData> {

    private EconomyRepository economyRepository;
    private EconomyManager economyManager;
    private StoreItemPresenterFactory storeItemPresenterFactory;

    /**
     * Static accessor that lets GetStorePackagesForTabUseCase$1 reach the private presenter
     * factory.
     */
    public static StoreItemPresenterFactory getStoreItemPresenterFactory(GetStorePackagesForTabUseCase useCase) {
        return useCase.storeItemPresenterFactory;
    }

    @Inject
    public GetStorePackagesForTabUseCase(
        EconomyManager economyManager,
        EconomyRepository economyRepository,
        StoreItemPresenterFactory storeItemPresenterFactory,
        MemoryLeakMonitor memoryLeakMonitor,
        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
        @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
        this.economyRepository = economyRepository;
        this.storeItemPresenterFactory = storeItemPresenterFactory;
    }

    @Override
    public Observable<StoreTab> buildUseCaseObservable(final GetStorePackagesForTabUseCase.GetStorePackagesForTabData data) {
        // defer calls getStorePackages() afresh for each subscriber rather than once when this
        // observable is built.
        return Observable.defer(economyManager::getStorePackages)
            .filter((aPackage) -> aPackage.tab() == data.storeTabType())
            .groupBy((Func1<Package, StoreSubtab>) pkg -> {
                // Packages with zero or several products all fall under INVALID whatever their own
                // subtab; only single-product packages are keyed by their subtab.
                if (pkg.products().size() != 1) {
                    return  StoreSubtab.INVALID;
                } else {
                    return pkg.subtab();
                }
            })
            .flatMap(new GetStorePackagesForTabUseCase$1(this, data))
            .toMap((item) -> item.get(0).getPackage().products().size() != 1
                ? StoreSubtab.INVALID
                : item.get(0).getPackage().subtab())
            .map(subtabToPresenterListMap -> {
                StoreTabEnum tab = data.storeTabType();
                // Example: a map of A to two presenters and B to one gives totalNumItems 3; if one
                // of those three packages is marked seen, unseenCount is 2.
                int totalNumItems = 0;
                for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> entry : subtabToPresenterListMap.entrySet()) {
                    totalNumItems += entry.getValue().size();
                }
                int unseenCount = 0;
                for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> entry : subtabToPresenterListMap.entrySet()) {
                    for (StoreItemPresenter storeItemPresenter : entry.getValue()) {
                        // One repository lookup per presenter, made on the thread that delivers
                        // the map to this step.
                        if (!economyRepository.getStorePackageSeen(storeItemPresenter.getPackage())) {
                            ++unseenCount;
                        }
                    }
                }
                return StoreTab.create(tab, subtabToPresenterListMap, totalNumItems, unseenCount);
            });
    }

    /**
     * Request parameters: the tab to load and the view context handed to every presenter the
     * factory creates; create() returns a GetStorePackagesForTabDataImpl built from both.
     */
    public abstract static class GetStorePackagesForTabData {
  
      public static GetStorePackagesForTabData create(StoreTabEnum paramStoreTabEnum, StoreView.StoreViewContext paramStoreViewContext)
      {
        return new GetStorePackagesForTabDataImpl(paramStoreTabEnum, paramStoreViewContext);
      }
  
      public abstract StoreTabEnum storeTabType();
  
      public abstract StoreView.StoreViewContext storeViewContext();
    }
}
