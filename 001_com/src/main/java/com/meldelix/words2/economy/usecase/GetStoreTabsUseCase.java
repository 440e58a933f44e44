/*
 * Builds the full store by running GetStorePackagesForTabUseCase's pipeline for each tab in a
 * fixed order, POWERUP, PREMIUM and then COINS, and collecting the resulting StoreTab values into
 * one list. A tab whose numPackages() is not positive is left out, so the list can hold fewer than
 * three entries or be empty. The request's view context is handed on unchanged to each per-tab
 * request.
 */
package com.meldelix.words2.economy.usecase;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.wwf2.free.GetStoreTabsDataImpl;

import com.google.common.collect.Lists;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.store.StoreTab;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetStoreTabsUseCase extends UseCase<List<StoreTab>, GetStoreTabsUseCase.GetStoreTabsData> {

    private final List<StoreTabEnum> tabTypes;
    private GetStorePackagesForTabUseCase packagesUseCase;

    @Inject
    public GetStoreTabsUseCase(GetStorePackagesForTabUseCase packagesUseCase, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        // Created per instance; the order of this list is the order of tabs in the emitted result.
        this.tabTypes = Lists.newArrayList(StoreTabEnum.POWERUP, StoreTabEnum.PREMIUM, StoreTabEnum.COINS);
        this.packagesUseCase = packagesUseCase;
    }

    @Override
    public Observable<List<StoreTab>> buildUseCaseObservable(final GetStoreTabsUseCase.GetStoreTabsData data) {
        return Observable.from(tabTypes)
                         .concatMap((type) -> {
                             GetStorePackagesForTabUseCase.GetStorePackagesForTabData packagesData = GetStorePackagesForTabUseCase.GetStorePackagesForTabData.create(type, data.storeViewContext());
                             return packagesUseCase.buildUseCaseObservable(packagesData);
                         })
                         .filter(tab -> tab.numPackages() > 0)
                         .toList();
    }

    /**
     * Request parameters: only the view context, reused by each per-tab request.
     */
    public abstract static class GetStoreTabsData {
  
      public static GetStoreTabsData create(StoreView.StoreViewContext paramStoreViewContext)
      {
        return new GetStoreTabsDataImpl(paramStoreViewContext);
      }
  
      public abstract StoreView.StoreViewContext storeViewContext();
    }
}
