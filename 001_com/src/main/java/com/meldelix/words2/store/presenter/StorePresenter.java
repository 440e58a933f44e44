/*
 * Drives the store screen. On first activation it shows a full-width loading row, requests the
 * store tabs for its view context, fills the inventory row from the valid product types and sets
 * up the banner carousel. Loaded tabs go to the view first, and once the view signals it has them,
 * the tab at selectedTabIndex is selected. Selecting a tab flattens it into header and item rows
 * and records each header's position in subtabIndexes. Bus events and banner clicks reuse that
 * state to switch tab and scroll, and the connectivity listener swaps in an offline row or
 * reloads.
 */
package com.meldelix.words2.store.presenter;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.collect.Iterables;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.usecase.GetStoreTabsUseCase;
import com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenter;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the store screen: loads the store tabs, the inventory items and the store banners
 * and keeps them in sync with the connection state.
 */

@AutoFactory
public class StorePresenter extends BaseFragmentPresenter<StoreView>
        implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, StoreBannerPresenter.Interactor {
    /**
     * Read once from the view. It decides the FTUE check on activation, the forced tab in
     * CHOOSE_FRAME, the tab-0 exception when marking packages seen, and what analytics records.
     */
    protected final StoreViewContext viewContext;
    final InventoryItemPresenterFactory inventoryItemPresenterFactory;
    private final StoreSectionHeaderPresenterFactory sectionHeaderPresenterFactory;
    private final GetValidProductTypesUseCase validProductTypesUseCase;
    private final GetStoreTabsUseCase getStoreTabsUseCase;
    private final GetShouldShowStoreFtueUseCase shouldShowStoreFtueUseCase;
    private final MarkStorePackageSeenUseCase markStorePackageSeenUseCase;
    final StoreFtueDialogNavigator ftueDialogNavigator;
    final ExceptionLogger exceptionLogger;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final EventBus eventBus;
    private final StoreBannerEOSConfig storeBannerEosConfig;
    private final StoreBannerCarouselPresenter storeBannerCarouselPresenter;
    private final Words2ConnectivityManager connectivityManager;
    /**
     * Index into storeTabs of the shown tab. It survives reloads, so after REFRESH_STORE the same
     * position is selected again.
     */
    private int selectedTabIndex = 0;
    /**
     * Null until the tabs use case first emits, and replaced whole on every load;
     * markTabPackagesSeen does nothing while it is null.
     */
    private List<StoreTab> storeTabs;
    /**
     * Set on the first activation so the loading work in onViewBecameActive runs once; onConnected
     * reloads only after it is set.
     */
    private boolean initialized;
    /**
     * Maps a subtab name to the adapter position of its header row, for the tab last built by
     * createPresentersForTab.
     */
    private Map<String, Integer> subtabIndexes;

    /**
     * Registers this object as banner interactor and connectivity listener right away, before the
     * view is active, so onClick, onConnected and onDisconnected can be called from construction
     * on.
     */
    public StorePresenter(@Provided final InventoryItemPresenterFactory inventoryItemPresenterFactory,
                          @Provided final StoreSectionHeaderPresenterFactory sectionHeaderPresenterFactory,
                          @Provided final GetValidProductTypesUseCase validProductTypesUseCase,
                          @Provided final GetStoreTabsUseCase getStoreTabsUseCase,
                          @Provided final MarkStorePackageSeenUseCase markStorePackageSeenUseCase,
                          @Provided final GetShouldShowStoreFtueUseCase shouldShowStoreFtueUseCase,
                          @Provided final StoreFtueDialogNavigator ftueDialogNavigator,
                          @Provided StoreBannerCarouselPresenter storeBannerCarouselPresenter,
                          @Provided final ExceptionLogger exceptionLogger,
                          @Provided final CurrencyTaxonomyHelper currencyTaxonomyHelper,
                          @Provided final StoreBannerEOSConfig storeBannerEosConfig,
                          @Provided final Words2ConnectivityManager connectivityManager,
                          @Provided final EventBus eventBus,
                            StoreView view) {
        super(view);
        this.viewContext = view.getStoreViewContext();
        this.inventoryItemPresenterFactory = inventoryItemPresenterFactory;
        this.sectionHeaderPresenterFactory = sectionHeaderPresenterFactory;
        this.validProductTypesUseCase = validProductTypesUseCase;
        this.getStoreTabsUseCase = getStoreTabsUseCase;
        this.shouldShowStoreFtueUseCase = shouldShowStoreFtueUseCase;
        this.markStorePackageSeenUseCase = markStorePackageSeenUseCase;
        this.ftueDialogNavigator = ftueDialogNavigator;
        this.exceptionLogger = exceptionLogger;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
        this.storeBannerEosConfig = storeBannerEosConfig;
        this.storeBannerCarouselPresenter = storeBannerCarouselPresenter;
        this.storeBannerCarouselPresenter.setInteractor(this);
        this.connectivityManager = connectivityManager;
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    protected void onViewBecameActive() {
        super.onViewBecameActive();

        // Registration happens on every activation; the matching deregistration is only in
        // onDestroy.
        eventBus.registerEvent(Event.Type.REFRESH_STORE, this);
        eventBus.registerEvent(Event.Type.GET_MORE_COINS, this);
        eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);

        if (!initialized) {
            initialized = true;
            loadStorePresenters();
            // Filled by onNext, one presenter per product type, and handed to the view in a single
            // call from onCompleted; with three types the view receives one list of three.
            final List<InventoryItemPresenter> presenters = new ArrayList<>();
            validProductTypesUseCase.execute(true, new Subscriber<InventoryItemType>() {
                @Override
                public final void onCompleted() {
                    view.updateInventoryPresenters(presenters);
                }

                @Override
                public final void onError(final Throwable e) {
                }

                @Override
                public final void onNext(final InventoryItemType inventoryItemType) {
                    presenters.add(inventoryItemPresenterFactory.create(inventoryItemType));
                }
            });

            updateBannerPresenters();
        }

        // The hamburger menu context checks the FTUE on every activation as well as on entering
        // the fragment.
        if (viewContext == StoreViewContext.HAMBURGER_MENU) {
            showStoreFtue();
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        showStoreFtue();

        // Entering the store counts the current tab as seen: its packages are marked and its badge
        // on the view is set to 0.
        markTabPackagesSeen(selectedTabIndex);
        view.updateTabBadge(selectedTabIndex, 0);
    }

    private void showStoreFtue() {
        // A true result opens the FTUE dialog, false does nothing, and errors only go to the
        // exception logger.
        shouldShowStoreFtueUseCase.execute(null, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                exceptionLogger.caughtException(e);
            }

            @Override
            public void onNext(Boolean shouldShowConfirmFtue) {
                if (shouldShowConfirmFtue) {
                    ftueDialogNavigator.execute(null);
                }
            }
        });
    }

    /**
     * With a connection, a single loading row is shown until the tabs arrive and replace it.
     * Without one, the offline row is shown and no tabs are requested.
     */
    private void loadStorePresenters() {
        if (connectivityManager.isConnected()) {
            final List<RecyclerViewPresenter> loadingPresenters = new ArrayList<>();
            loadingPresenters.add(new FullScreenLoadingPresenter());
            // Span 3 makes the row as wide as three item rows, which use span 1 in
            // createPresentersForTab.
            loadingPresenters.get(0).setSpanSize(3);
            if (view != null) {
                view.updateStorePresenters(loadingPresenters);
            }
            loadStoreTabs();
        } else {
            showNoConnectionPresenters();
        }
    }

    /**
     * Can run before the first load, from onDisconnected; it replaces the rows but leaves
     * storeTabs untouched.
     */
    private void showNoConnectionPresenters() {
        final List<RecyclerViewPresenter> offlinePresenters = new ArrayList<>();
        offlinePresenters.add(new NoConnectionPresenter());
        offlinePresenters.get(0).setSpanSize(3);
        if (view != null) {
            view.updateStorePresenters(offlinePresenters);
            view.showNoNetworkConnectionView();
        }
    }

    private void loadStoreTabs() {
        // The request is built from viewContext, so each store entry point asks for its own set of
        // tabs.
        GetStoreTabsUseCase.GetStoreTabsData data = GetStoreTabsUseCase.GetStoreTabsData.create(viewContext);
        // Every emission of the use case goes through setStoreTabs2, so later emissions replace
        // the tabs and reselect the current index.
        Subscription storeTabsSubscription = getStoreTabsUseCase.execute(data,
                loadedTabs -> setStoreTabs2(this, loadedTabs));

        registerSubscription(storeTabsSubscription);
    }

    /**
    Called by the lambda above
     **/
    public static void setStoreTabs2(StorePresenter storePresenter, List<StoreTab> storeTabs) {
        // Stores the tabs, moves the selection to the premium tab in CHOOSE_FRAME, and hands the
        // tabs to the view. Only after the view's observable emits is the current tab selected, so
        // setSelectedTab refers to tabs the view already has.
        storePresenter.storeTabs = storeTabs;

        // Force it to always show the Premium tab
        if (storePresenter.view.getStoreViewContext().equals(StoreViewContext.CHOOSE_FRAME)) {
            // If the list has no premium tab, indexOfTab returns the current selectedTabIndex, so
            // the selection stays where it was.
            storePresenter.selectedTabIndex = storePresenter.indexOfTab(StoreTabEnum.PREMIUM);
        }
        Subscription setStoreTabsSubscription = storePresenter.view.setStoreTabs(storePresenter.storeTabs)
                .subscribe(result -> selectCurrentTab(storePresenter));

        storePresenter.registerSubscription(setStoreTabsSubscription);
    }

    public static void selectCurrentTab(StorePresenter storePresenter) {
        // Subscribing is what runs the doOnNext that pushes the tab's rows and selection to the
        // view; the emitted list itself is ignored here.
        Subscription selectStoreTabSubscription = storePresenter.selectStoreTab(storePresenter.selectedTabIndex).subscribe();
        storePresenter.registerSubscription(selectStoreTabSubscription);
    }

    private int indexOfTab(final StoreTabEnum tabName) {
        // Iterables.find with a null default gives the first tab of that type, or null. With tabs
        // [COINS, POWERUP, PREMIUM], PREMIUM yields 2; a type not in the list yields the unchanged
        // selectedTabIndex.
        final StoreTab foundTab =  Iterables.find(storeTabs, element -> matchesTabType(tabName, element), null);
        return foundTab != null ? storeTabs.indexOf(foundTab) : selectedTabIndex;
    }

    public static boolean matchesTabType(final StoreTabEnum tab, final StoreTab element) {
        return element.storeTabType() == tab;
    }

    /**
     * Marks every package in every subtab of the tab as seen, with one registered use case call
     * each, then swaps in a copy of the tab with zero unseen packages. storeTabs must therefore be
     * a list that accepts set.
     */
    private void markTabPackagesSeen(final int tabIndex) {
        if (storeTabs != null) {
            Map<StoreSubtab, List<StoreItemPresenter>> subtabs = storeTabs.get(tabIndex).subtabs();
            for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> subtabListEntry : subtabs.entrySet()) {
                for (final StoreItemPresenter presenter : subtabListEntry.getValue()) {
                    registerSubscription(markStorePackageSeenUseCase.execute(presenter.getPackage()));
                }
            }

            // Update the tab in the list to show the badge as seen
            storeTabs.set(tabIndex, storeTabs.get(tabIndex).withNewNumUnseenPackages(0));

            // One event is sent per call, however many packages were marked, so listeners can
            // refresh the unseen count.
            eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_STORE_COUNT_UPDATED));
        }
    }

    /**
     * Responds to a selected tab event by loading that storeTab's events onto the view.
     *
     * @param tabIndex index of the tab to select
     * @return The presenters of the selected tab, or an empty observable if the index is out of range.
     */
    public Observable<List<RecyclerViewPresenter>> selectStoreTab(final int tabIndex) {
        Observable<List<RecyclerViewPresenter>> presentersObservable;
        // Only the upper bound is checked. With three tabs, index 3 gives an empty observable and
        // leaves selection, tracking and seen state untouched.
        if (tabIndex < storeTabs.size()) {
            selectedTabIndex = tabIndex;
            final StoreTab selectedStoreTab = storeTabs.get(tabIndex);

            // Tracked on every selection, including reselection after a refresh or reconnect.
            currencyTaxonomyHelper.trackStoreTabSwitch(viewContext, selectedStoreTab.storeTabType());

            // Tab 0 of the main tab store is not marked seen here, while MAIN_TAB with index 2, or
            // CHOOSE_FRAME with index 0, is. onEnterFragment still marks whichever tab is current.
            if (viewContext != StoreViewContext.MAIN_TAB || tabIndex != 0) {
                markTabPackagesSeen(tabIndex);
            }

            // just() receives a list already built on the calling thread when selectStoreTab runs,
            // and subtabIndexes is rebuilt at that moment too. subscribeOn(io) only moves the
            // emission, and observeOn keeps the view update on the main thread.
            presentersObservable = Observable.just(createPresentersForTab(selectedStoreTab))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(presenters -> updateTabPresenters(this, tabIndex, presenters));
        } else {
            presentersObservable = Observable.empty();
        }
        return presentersObservable;
    }

    /**
    Called by the selectStoreTab method
     **/
    public static void updateTabPresenters(StorePresenter storePresenter, int tabIndex, List<RecyclerViewPresenter> presenters) {
        // The tab is marked selected on the view before its rows are replaced.
        storePresenter.view.setSelectedTab(tabIndex);
        storePresenter.view.updateStorePresenters(presenters);
    }

    protected List<RecyclerViewPresenter> createPresentersForTab(StoreTab tab) {
        // Reset on every build, so scroll lookups always refer to the tab built last.
        subtabIndexes = new HashMap<>();
        List<RecyclerViewPresenter> tabPresenters = new ArrayList<>();
        // Each subtab becomes one full-width header followed by its items, in the map's iteration
        // order. Example: subtab A with two items and B with one give [header A, a1, a2, header B,
        // b1], with A at 0 and B at 3.
        for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> subtabEntry : tab.subtabs().entrySet()) {
            StoreSectionHeaderPresenter sectionHeaderPresenter =
                    sectionHeaderPresenterFactory.create(subtabEntry.getKey().getDisplayName());
            sectionHeaderPresenter.setSpanSize(3);
            tabPresenters.add(sectionHeaderPresenter);

            // The header was just appended, so its position is the size minus one.
            int subtabIndex = tabPresenters.size() - 1;

            // Keyed by the subtab name string that GET_MORE_COINS and banner clicks pass in; a
            // repeated name keeps the later position.
            subtabIndexes.put(subtabEntry.getKey().getSubtabName(), subtabIndex);

            for (StoreItemPresenter itemPresenter : subtabEntry.getValue()) {
                // The tab's own item presenters are reconfigured in place on each build: one
                // column wide, full store rather than mini store, and the current view context.
                itemPresenter.setSpanSize(1);
                itemPresenter.setInMiniStore(false);
                itemPresenter.setStoreViewContext(viewContext);
                tabPresenters.add(itemPresenter);
            }
        }

        return tabPresenters;
    }

    private void updateBannerPresenters() {
        // With the banner config enabled, the view receives a one-row list holding the shared
        // carousel presenter; otherwise the banner view is hidden. Runs on first activation and on
        // each reconnect.
        if (storeBannerEosConfig.isEnabled()) {
            final List<RecyclerViewPresenter> storeBannerRecyclerViewPresenterList = new ArrayList<>();
            storeBannerRecyclerViewPresenterList.add(storeBannerCarouselPresenter);

            if (view != null) {
                view.updateStoreBannerPresenters(storeBannerRecyclerViewPresenterList);
            }
        }
        else {
            if (view != null) {
                view.hideBannerView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // REFRESH_STORE, GET_MORE_COINS and BANNER_AD_STARTED are all deregistered from the bus here.
        eventBus.deregisterEvent(Event.Type.REFRESH_STORE, this);
        eventBus.deregisterEvent(Event.Type.GET_MORE_COINS, this);
        eventBus.deregisterEvent(Event.Type.BANNER_AD_STARTED, this);
        eventBus.dispatchEvent(new Event(Event.Type.STORE_CLOSED));

        currencyTaxonomyHelper.trackStoreClosed(false, null);

        // Pairs with the listener registration done in the constructor.
        connectivityManager.removeConnectivityListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();

        // Only the hamburger menu and choose frame contexts name a tab; every other context tracks
        // the view with a null tab.
        StoreTabEnum tabName = null;
        switch (viewContext) {
            case HAMBURGER_MENU:
                tabName = StoreTabEnum.POWERUP;
                break;
            case CHOOSE_FRAME:
                tabName = StoreTabEnum.PREMIUM;
                break;
            default:
                break;
        }

        currencyTaxonomyHelper.trackStoreViewed(viewContext, tabName);
    }

    @Override
    public void onEventDispatched(final Event event) {
        // Null events are ignored.
        if (event != null) {
            switch (event.getEventType()) {

                // Refresh packages shown
                case REFRESH_STORE:
                    // Reloads the tabs without showing the loading row; when they arrive,
                    // setStoreTabs2 reselects the current index.
                    loadStoreTabs();
                    break;
                case GET_MORE_COINS:
                    // Offline, the coins jump is ignored.
                    if (connectivityManager.isConnected()) {
                        selectTabAndSubtab(StoreTabEnum.COINS.getTabName(), StoreSubtab.COINS.getSubtabName());
                    }
                    break;
                case BANNER_AD_STARTED:
                    // The view call is posted to the UI thread through the activity; with no
                    // activity attached, the event is dropped.
                    final Activity activity = getActivity();

                    if (activity != null) {
                        activity.runOnUiThread(() -> notifyBannerAdStarted(this));
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
    Called by the onEventDispatched method
     **/
    public static void notifyBannerAdStarted(StorePresenter storePresenter) {
        if (storePresenter.view != null) {
            storePresenter.view.onBannerAdStarted();
        }
    }

    @Override
    public void onClick(
            final StoreBannerPresenter$BannerAction bannerAction,
            final StoreBannerDataResult.StoreBannerData bannerData
    ) {
        // Only ACTION_CLICK acts, and only while connected; the banner's tab and subtab names
        // drive the same jump as GET_MORE_COINS.
        switch (bannerAction) {
            case ACTION_CLICK:
                if (connectivityManager.isConnected()) {
                    selectTabAndSubtab(bannerData.storeTab(), bannerData.storeSubTab());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Jumps to a tab by name, then to a subtab header within it; nothing happens while no tabs are
     * loaded. Example: on POWERUP, a coins request selects the COINS tab and scrolls once its rows
     * reach the view. Already on COINS, it scrolls directly using the current subtabIndexes.
     */
    private void selectTabAndSubtab(final String tabName, final String subtabName) {
        if (!ListUtils.isEmpty(storeTabs)) {
            final boolean isNewTab = !tabName.equals(
                    storeTabs.get(selectedTabIndex).storeTabType().getTabName()
            );

            if (isNewTab) {
                // A tab name not in the list leaves selectedTabIndex as it was, so the current tab
                // is reselected and only the scroll is attempted.
                selectedTabIndex = indexOfTab(StoreTabEnum.fromString(tabName));

                Subscription selectStoreTabSubscription = selectStoreTab(selectedTabIndex)
                        .subscribe(presenters -> scrollToSubtabFor(this, subtabName));
                registerSubscription(selectStoreTabSubscription);
            } else {
                scrollToSubtab(subtabName);
            }
        }
    }

    /**
    Called by the selectTabAndSubtab method
     **/
    public static void scrollToSubtabFor(StorePresenter storePresenter, String subtabName) {
        storePresenter.scrollToSubtab(subtabName);
    }

    private void scrollToSubtab(final String subtabName) {
        // An unknown subtab name means no scroll.
        if (subtabIndexes.containsKey(subtabName)) {
            Integer index = subtabIndexes.get(subtabName);

            view.scrollToSubtab(index);
        }
    }

    @Override
    public void onConnected() {
        // A reconnect before the first activation does nothing. After it, a reconnect reloads the
        // tabs behind a loading row and refreshes the banners.
        if (initialized) {
            loadStorePresenters();
            updateBannerPresenters();
        }
    }

    @Override
    public void onDisconnected() {
        // The offline row is shown even before the first load.
        showNoConnectionPresenters();
    }
}
