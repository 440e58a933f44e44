/*
 * Starts from every store package, keeps those whose tab matches the request, and sets the offers
 * subtab where the identifier says so. It then groups packages by subtab and builds one
 * priority-sorted presenter list per group. The lists are keyed back by subtab, reordered by
 * subtab name, and wrapped in a StoreTab with its item count and unseen-new count. The request
 * data supplies both the tab type used for filtering and the view context handed to every
 * presenter.
 */
package com.meldelix.words2.economy.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreTab;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf2.free.GetStorePackagesForTabDataImpl;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

/**
 * UseCase building a store tab from the store packages of the requested tab type,
 * grouped and sorted by subtab.
 */
public class GetStorePackagesForTabUseCase extends UseCase<StoreTab, GetStorePackagesForTabUseCase.GetStorePackagesForTabData> {
    /**
     * The repository below is used only to ask whether a package has already been seen.
     */
    private EconomyManager economyManager;
    private EconomyRepository economyRepository;
    private StoreItemPresenterFactory presenterFactory;

    @Inject
    public GetStorePackagesForTabUseCase(EconomyManager economyManager,
                                         EconomyRepository economyRepository,
                                         StoreItemPresenterFactory presenterFactory,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyManager = economyManager;
        this.economyRepository = economyRepository;
        this.presenterFactory = presenterFactory;
    }

    /**
     * Counts packages flagged new that the repository has not yet recorded as seen. For example,
     * three new packages, one already seen, give 2. This makes one repository lookup per new
     * package.
     */
    private int countNewPackages(Map<StoreSubtab, List<StoreItemPresenter>> presenters) {
        int numNewPackages = 0;

        for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> subtab : presenters.entrySet()) {
            for (StoreItemPresenter presenter : subtab.getValue()) {
                Package storePackage = presenter.getPackage();

                if (storePackage.isNew() && !economyRepository.getStorePackageSeen(storePackage)) {
                    numNewPackages++;
                }
            }
        }

        return numNewPackages;
    }

    /**
     * Sums the list sizes across all subtabs; lists of 2 and 3 presenters give 5. An empty map
     * gives 0.
     */
    private static int countItems(Map<StoreSubtab, List<StoreItemPresenter>> presenters) {
        int numItems = 0;

        for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> subtab : presenters.entrySet()) {
            numItems += subtab.getValue().size();
        }

        return numItems;
    }

    @Override
    public Observable<StoreTab> buildUseCaseObservable(GetStorePackagesForTabData data) {
        // defer fetches packages anew for each subscription. The tab filter runs before the offers
        // mark, so only packages in the requested tab are touched.
        return Observable.defer(economyManager::getStorePackages)
                .filter(p -> isInTab(data, p))
                .map(GetStorePackagesForTabUseCase::markOffersSubtab)
                .groupBy(GetStorePackagesForTabUseCase::subtabOf) // GroupedObservable
                .flatMap(new Func1<GroupedObservable<StoreSubtab, Package>, Observable<List<StoreItemPresenter>>>() {
                    @Override
                    public final Observable<List<StoreItemPresenter>> call(GroupedObservable<StoreSubtab, Package> groupedObservable) {
                        return groupedObservable
                                .map(presenter -> createPresenter(data, presenter))
                                .toSortedList((x, y) -> comparePriority(x, y));
                    }
                    private StoreItemPresenter createPresenter(GetStorePackagesForTabData data, Package p) {
                        return presenterFactory.create(p, data.storeViewContext());
                    }

                    // Lower storePriority sorts first; packages with priorities 3, 1 and 2 come
                    // out as 1, 2, 3. Ties return 0 and keep no particular order.
                    private static Integer comparePriority(StoreItemPresenter x, StoreItemPresenter y) {
                        if (x.getPackage().storePriority() < y.getPackage().storePriority()) {
                            return -1;
                        } else if (x.getPackage().storePriority() == y.getPackage().storePriority()) {
                            return 0;
                        }
                        return 1;
                    }
                })
                .toMap(GetStorePackagesForTabUseCase::firstSubtab)
                .map(presenters -> createTab(data, presenters));
    }

    /**
     * Compares the package's tab to the requested one with ==, that is, by reference.
     */
    private static Boolean isInTab(GetStorePackagesForTabData data, Package p) {
        return p.tab() == data.storeTabType();
    }

    

    /**
     * Changes the package object itself before grouping, so the OFFERS subtab set here is what
     * subtabOf and firstSubtab later read.
     */
    private static Package markOffersSubtab(Package p) {
        if (EconomyUtils.isOffersPackage(p.packageIdentifier()))  {
            p.setSubtab(StoreSubtab.OFFERS);
        }
        return p;
    }

    /**
     * Packages with exactly one product, or that are bundles or offers, keep their own subtab. Any
     * other package, including one with zero products, is keyed as INVALID and lands in a group of
     * its own.
     */
    private static StoreSubtab subtabOf(Package p) {
        if (p.products().size() == 1) {
            return p.subtab();
        } else if (EconomyUtils.isBundlePackage(p) ||
                EconomyUtils.isOffersPackage(p.packageIdentifier())) {
            return p.subtab();
        }
        // Package needing to be throw away, so use subtab that doesn't exist
        return StoreSubtab.INVALID;
    }

    private static StoreSubtab firstSubtab(List<StoreItemPresenter> list) {
        return subtabOf(list.get(0).getPackage());
    }

    /**
     * Orders subtabs by the natural String order of their names, which is case-sensitive. Two
     * subtabs whose names compare equal would share a single TreeMap entry.
     */
    private static int compareSubtabs(StoreSubtab x, StoreSubtab y) {
        return x.getSubtabName().compareTo(y.getSubtabName());
    }

    /**
     * The name-sorted copy gives the tab its display order, while both counts are taken from the
     * unsorted map, which holds the same lists.
     */
    private StoreTab createTab(GetStorePackagesForTabData data, Map<StoreSubtab, List<StoreItemPresenter>> presenters) {
        SortedMap<StoreSubtab, List<StoreItemPresenter>> sortedPresenters =
                new TreeMap<>((x, y) -> compareSubtabs(x, y));
        sortedPresenters.putAll(presenters);

        return StoreTab.create(data.storeTabType(), sortedPresenters, countItems(presenters),
                countNewPackages(presenters));
    }

    /**
     * Request value for the tab use case: the tab type drives filtering, and the view context is
     * handed to each StoreItemPresenter. The only construction path shown is create, which passes
     * both values to GetStorePackagesForTabDataImpl.
     */
    @AutoValue
    public static abstract class GetStorePackagesForTabData {
        public abstract StoreTabEnum storeTabType();
        public abstract StoreView.StoreViewContext storeViewContext();
        public static GetStorePackagesForTabData create(StoreTabEnum tab, StoreView.StoreViewContext context) {
            return new GetStorePackagesForTabDataImpl(tab, context);
        }
    }
}
