/*
 * Builds the store's tab list by asking GetStorePackagesForTabUseCase for one StoreTab per entry
 * in tabTypes, in that fixed order, and keeping only tabs that report at least one package. The
 * caller supplies a GetStoreTabsData holding the StoreViewContext, which is passed unchanged into
 * each per-tab request. The result is a single List, emitted once every per-tab stream has
 * completed.
 */
package com.meldelix.words2.economy.domain;

import com.google.auto.value.AutoValue;
import com.google.common.collect.Lists;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.store.ui.StoreTab;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf2.free.StoreTabsDataValue;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetStoreTabsUseCase extends UseCase<List<StoreTab>, GetStoreTabsUseCase.GetStoreTabsData> {

    /**
     * The order here is the order of tabs in the emitted list, because concatMap subscribes to
     * each tab's stream only after the previous one completes.
     */
    private final List<StoreTabEnum> tabTypes = Lists.newArrayList(
            StoreTabEnum.POWERUP,
            StoreTabEnum.PREMIUM,
            StoreTabEnum.COINS
    );

    private GetStorePackagesForTabUseCase packagesForTabUseCase;

    @Inject
    public GetStoreTabsUseCase(GetStorePackagesForTabUseCase packagesForTabUseCase,
                               MemoryLeakMonitor memoryLeakMonitor,
                               @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                               @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.packagesForTabUseCase = packagesForTabUseCase;
    }

    @Override
    public Observable<List<StoreTab>> buildUseCaseObservable(GetStoreTabsData data) {
        // If every tab has zero packages the list is emitted empty rather than not at all, and an
        // error from any tab fails the whole list.
        return Observable.from(tabTypes)
                .concatMap(ste -> fetchPackagesForTab(data, ste))
                .filter(GetStoreTabsUseCase::hasPackages)
                .toList();
    }

    private Observable<StoreTab> fetchPackagesForTab(GetStoreTabsData data, StoreTabEnum ste) {
        GetStorePackagesForTabUseCase.GetStorePackagesForTabData data1 =
                GetStorePackagesForTabUseCase.GetStorePackagesForTabData.create(ste, data.storeViewContext());

        return packagesForTabUseCase.buildUseCaseObservable(data1);
    }

    /**
     * A tab whose numPackages is 0 is dropped, so POWERUP with 3, PREMIUM with 0 and COINS with 5
     * yields two tabs.
     */
    private static Boolean hasPackages(StoreTab tab) {
        return tab.numPackages() > 0;
    }


    @AutoValue
    public static abstract class GetStoreTabsData {
        public static GetStoreTabsData create(StoreView.StoreViewContext context) {
            return new StoreTabsDataValue(context);
        }

        public abstract StoreView.StoreViewContext storeViewContext();
    }
}
