/*
 * Drives the store screen: each time the fragment is entered it registers for bus events and
 * either loads the store tabs (when online) or shows a no-network section. On the first entry it
 * also fills the inventory list and the banner carousel, and it may open a first-time dialog.
 * Loaded tabs are kept in storeTabs. Showing a tab flattens it into a three-column list of section
 * headers and item presenters, and records where each subtab's header sits so scrollToSubtab can
 * jump there. currentTabIndex, seenTabs and shouldUnbadge together decide which tab is shown and
 * whether its packages are reported as seen. Connectivity callbacks, bus events and banner clicks
 * re-enter the same load and tab-select paths.
 */
package com.meldelix.words2.store.ui;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.collect.Iterables;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.data.StoreBannerDataResult;
import com.meldelix.words2.store.domain.BundleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

@AutoFactory
public class StorePresenter extends BaseFragmentPresenter<StoreView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, StoreBannerPresenter.Interactor {
    /**
     * Index into storeTabs of the tab being shown; it starts from BundleManager's default tab and
     * is replaced when tabs load or a tab is built. It can be out of range for storeTabs, in which
     * case tabAt falls back to tab 0.
     */
    private int currentTabIndex = 0;
    protected final StoreView.StoreViewContext storeViewContext;
    /**
     * When false, markTabAsSeen returns at once. selectStoreTab and the OFFERS_FC load path set it
     * to true; a plain tab reload sets it to false.
     */
    private boolean shouldUnbadge;
    /**
     * Guards the one-time setup in onEnterFragment, and makes onConnected do nothing until the
     * fragment has been entered once.
     */
    private boolean hasEnteredFragment;
    final InventoryItemPresenterFactory inventoryItemPresenterFactory;
    private final StoreSectionHeaderPresenterFactory sectionHeaderPresenterFactory;
    private final GetValidProductTypesUseCase getValidProductTypesUseCase;
    private final GetStoreTabsUseCase getStoreTabsUseCase;
    private final GetShouldShowStoreFtueUseCase getShouldShowStoreFtueUseCase;
    private final MarkStorePackageSeenUseCase markStorePackageSeenUseCase;
    final StoreFtueDialogNavigator storeFtueDialogNavigator;
    final ExceptionLogger exceptionLogger;
    private List<StoreTab> storeTabs;
    /**
     * One flag per loaded tab, so an in-range tab's packages are reported seen at most once per
     * load; empty until tabs arrive, then reset to all false in onStoreTabsLoaded.
     */
    protected boolean[] seenTabs;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final EventBus eventBus;
    private final StoreBannerEOSConfig storeBannerEOSConfig;
    private final NetworkConnectionRequiredSection networkConnectionRequiredSection;
    private final StoreBannerCarouselPresenter storeBannerCarouselPresenter;
    private BundleManager bundleManager;
    private final Words2ConnectivityManager connectivityManager;
    private final OfflineDialogNavigator offlineDialogNavigator;

    /**
     * Maps a subtab name to the list position of its section header in the most recently built
     * tab; replaced on every createPresentersForTab call.
     */
    protected Map<String, Integer> subtabIndexes;

    public StorePresenter(@Provided InventoryItemPresenterFactory inventoryItemPresenterFactory,
                          @Provided StoreSectionHeaderPresenterFactory sectionHeaderPresenterFactory,
                          @Provided GetValidProductTypesUseCase getValidProductTypesUseCase,
                          @Provided GetStoreTabsUseCase getStoreTabsUseCase,
                          @Provided MarkStorePackageSeenUseCase markStorePackageSeenUseCase,
                          @Provided GetShouldShowStoreFtueUseCase getShouldShowStoreFtueUseCase,
                          @Provided StoreFtueDialogNavigator storeFtueDialogNavigator,
                          @Provided StoreBannerCarouselPresenter storeBannerCarouselPresenter,
                          @Provided ExceptionLogger exceptionLogger,
                          @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                          @Provided StoreBannerEOSConfig storeBannerEOSConfig,
                          @Provided Words2ConnectivityManager connectivityManager,
                          @Provided BundleManager bundleManager,
                          @Provided EventBus eventBus,
                          @Provided NetworkConnectionRequiredSection networkConnectionRequiredSection,
                          @Provided OfflineDialogNavigator offlineDialogNavigator,
                          @Provided StoreView.StoreViewContext storeViewContext,
                          StoreView fragmentView) {
        super(fragmentView);
        this.storeViewContext = storeViewContext;
        this.inventoryItemPresenterFactory = inventoryItemPresenterFactory;
        this.sectionHeaderPresenterFactory = sectionHeaderPresenterFactory;
        this.getValidProductTypesUseCase = getValidProductTypesUseCase;
        this.getStoreTabsUseCase = getStoreTabsUseCase;
        this.getShouldShowStoreFtueUseCase = getShouldShowStoreFtueUseCase;
        this.markStorePackageSeenUseCase = markStorePackageSeenUseCase;
        this.storeFtueDialogNavigator = storeFtueDialogNavigator;
        this.exceptionLogger = exceptionLogger;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
        this.storeBannerEOSConfig = storeBannerEOSConfig;
        this.networkConnectionRequiredSection = networkConnectionRequiredSection;
        this.storeBannerCarouselPresenter = storeBannerCarouselPresenter;
        // Binds this presenter as the carousel's interactor so banner actions arrive in onClick.
        this.storeBannerCarouselPresenter.setInteractor(this);
        this.connectivityManager = connectivityManager;
        this.bundleManager = bundleManager;
        // Starts connectivity callbacks (onConnected/onDisconnected); onDestroy removes this
        // listener again.
        this.connectivityManager.addConnectivityListener(this, false);
        this.offlineDialogNavigator = offlineDialogNavigator;

        // Kept empty until tabs load, so the length check in markTabAsSeen never indexes past it.
        seenTabs = new boolean[0];
        currentTabIndex = this.bundleManager.getDefaultTab();
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Registered on every entry; each of these types is handled in onEventDispatched.
        eventBus.registerEvent(Event.Type.REFRESH_STORE, this);
        eventBus.registerEvent(Event.Type.BUNDLE_BOUGHT, this);
        eventBus.registerEvent(Event.Type.GET_MORE_COINS, this);
        eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);
        eventBus.registerEvent(Event.Type.SHOW_PREMIUM_TAB, this);
        eventBus.registerEvent(Event.Type.SHOW_POWER_UPS_TAB, this);
        eventBus.registerEvent(Event.Type.SHOW_COINS_TAB, this);
        eventBus.registerEvent(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND, this);

        // Runs on every entry, not only the first, so returning to the fragment reloads the tabs
        // or shows the offline section.
        loadStoreContent();
        if (!hasEnteredFragment) {
            hasEnteredFragment = true;
            // Collects one inventory presenter per emitted product type; the view gets the whole
            // list only on completion, and only if the activity is not finishing.
            final List list = new ArrayList<>();
            registerSubscription(getValidProductTypesUseCase.execute(true, new Subscriber<InventoryItemType>() {
                @Override
                public final void onCompleted() {
                    if (view != null && !view.getActivity().isFinishing()) {
                        view.updateInventoryPresenters(list);
                    }
                }

                @Override
                public final void onError(final Throwable t) {
                }

                @Override
                public final void onNext(final InventoryItemType inventoryItem) {
                    list.add(inventoryItemPresenterFactory.create(inventoryItem));
                }
            }));

            storeBannerCarouselPresenter.setInteractor(this);
            updateBannerPresenters();

            // The back button is shown in every context except MAIN_TAB, and also in MAIN_TAB
            // below Lollipop.
            final boolean b = storeViewContext != StoreView.StoreViewContext.MAIN_TAB || Utils.isLowerThanLollipop();
            view.showHeaderBackButton(b);
        }

        // The first-time store dialog is checked only when the store is opened from the hamburger
        // menu or the main tab; lookup errors go to the exception logger.
        if (storeViewContext == StoreView.StoreViewContext.HAMBURGER_MENU || storeViewContext == StoreView.StoreViewContext.MAIN_TAB) {
            registerSubscription(getShouldShowStoreFtueUseCase.execute(null, new Subscriber<Boolean>() {
                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(final Throwable t) {
                    exceptionLogger.caughtException(t);
                }

                @Override
                public final void onNext(final Boolean b) {
                    if (b) {
                        storeFtueDialogNavigator.execute(null);
                    }
                }
            }));
        }

        // Picks the tab reported to analytics: the default tab for menu and main-tab entry, fixed
        // tabs for CHOOSE_FRAME and GET_COINS, and null for any other context.
        StoreTabEnum valueOf = null;
        switch (storeViewContext) {
            case HAMBURGER_MENU:
            case MAIN_TAB:
                valueOf = StoreTabEnum.fromIndex(bundleManager.getDefaultTab());
                break;
            case CHOOSE_FRAME:
                valueOf = StoreTabEnum.PREMIUM;
                break;
            case GET_COINS:
                valueOf = StoreTabEnum.COINS;
                break;
        }

        currencyTaxonomyHelper.trackStoreViewed(storeViewContext, valueOf);
    }

    private void loadStoreContent() {
        // When online, a full-width spinner is shown first and the tab request later replaces it;
        // when offline, the no-network section is shown instead.
        if (this.connectivityManager.isConnected()) {
            showLoadingPresenters();
            loadStoreTabs();
        } else {
            showNoNetworkView();
        }
    }

    private void showLoadingPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(new FullScreenLoadingPresenter());
        // A span of 3 equals getSpanCount, so the spinner fills a whole row.
        presenters.get(0).setSpanSize(3);

        if (view != null) {
            view.updateStorePresenters(presenters);
        }
    }

    private void showNoNetworkView() {
        if (view != null) {
            view.showNoNetworkConnectionView(networkConnectionRequiredSection.getPresenters());
        }
    }

    private void loadStoreTabs() {
        // Connectivity is checked again here because REFRESH_STORE events reach this method
        // directly, not only through loadStoreContent.
        if (!this.connectivityManager.isConnected()) {
            showNoNetworkView();
        } else {
            this.storeBannerCarouselPresenter.refresh();
            final GetStoreTabsUseCase.GetStoreTabsData create = GetStoreTabsUseCase.GetStoreTabsData.create(storeViewContext);
            // Results arrive in onStoreTabsLoaded. Failures are only logged, so the view keeps
            // whatever it currently shows.
            this.registerSubscription(this.getStoreTabsUseCase.execute(create, this::onStoreTabsLoaded, this::handleStoreTabsError));
        }
    }

    /**
     * Stores the tabs, resizes seenTabs to their count, picks the tab to show, hands the tabs to
     * the view, and loads that tab once the view reports the tabs as set.
     */
    private void onStoreTabsLoaded(final List storeTabs) {
        this.storeTabs = storeTabs;
        seenTabs = new boolean[this.storeTabs.size()];
        int n = this.currentTabIndex;
        // A tab type requested by the view overrides the remembered index; if no loaded tab has
        // that type, indexOfTab returns currentTabIndex unchanged.
        if (this.view.getStoreViewTabContext() != null) {
            n = this.indexOfTab(this.view.getStoreViewTabContext());
        }
        this.currentTabIndex = n;
        final int tabIndex = n;
        // Only the OFFERS_FC context takes the unbadging path, which jumps to the premium tab's
        // offers subtab after loading; a null context takes the plain path.
        if (this.view.getStoreViewContext() == null || !this.view.getStoreViewContext().equals(StoreView.StoreViewContext.OFFERS_FC)) {
            this.registerSubscription(this.view.setStoreTabs(this.storeTabs).subscribe(b -> refreshTabWithoutUnbadge(tabIndex, b), Actions.empty()));
        } else {
            this.registerSubscription(this.view.setStoreTabs(this.storeTabs).subscribe(b -> refreshTabWithUnbadge(tabIndex, b), Actions.empty()));
        }
        // Resets the view's context once it has chosen the load path above.
        this.view.setStoreViewContext(null);
        // Does nothing unless shouldUnbadge is already true at this point.
        this.markTabAsSeen(this.currentTabIndex);
    }

    private void refreshTabWithoutUnbadge(final int tabIndex, final Boolean tabsSet) {
        // force=true rebuilds the tab even though tabIndex equals currentTabIndex.
        this.registerSubscription(this.loadTabPresenters(tabIndex, true).subscribe(this::onTabContentsReloaded, Actions.empty()));
    }

    private void onTabContentsReloaded(final List list) {
        // A plain reload turns unbadging off, so later markTabAsSeen calls return early until
        // selectStoreTab turns it back on.
        this.setShouldUnbadgeValue(false);
    }

    private void refreshTabWithUnbadge(final int tabIndex, final Boolean tabsSet) {
        this.registerSubscription(this.loadTabPresenters(tabIndex, true).subscribe(this::onTabContentsLoaded, Actions.empty()));
    }

    private void onTabContentsLoaded(final List list) {
        this.setShouldUnbadgeValue(true);
        // If the premium tab is not current, this loads it and scrolls through
        // loadTabPresentersAtSubtab; otherwise it only scrolls.
        this.selectTabAndSubtab(StoreTabEnum.PREMIUM.getTabName(), StoreSubtab.OFFERS.getSubtabName());
    }

    private void handleStoreTabsError(final Throwable t) {
        this.exceptionLogger.caughtException(t);
    }

    /**
     * Returns the position of the first tab of the given type, or currentTabIndex when tabs are
     * not loaded or no tab matches. For example, tabs [COINS, PREMIUM] with PREMIUM gives 1.
     */
    private int indexOfTab(final StoreTabEnum storeTabType) {
        final List<StoreTab> storeTabs = this.storeTabs;
        if (storeTabs != null) {
            final StoreTab storeTab = Iterables.find(storeTabs, t -> isTabOfType(storeTabType, t), null);
            if (storeTab != null) {
                return this.storeTabs.indexOf(storeTab);
            }
        }
        return this.currentTabIndex;
    }

    private static boolean isTabOfType(final StoreTabEnum storeTabEnum, final StoreTab storeTab) {
        return storeTab.storeTabType() == storeTabEnum;
    }

    /**
     * Reports each package in the tab as seen, zeroes the tab's unseen count and broadcasts
     * UNSEEN_STORE_COUNT_UPDATED. It is skipped when unbadging is off, when tabs are not loaded,
     * or when an in-range tab was already marked.
     */
    public void markTabAsSeen(final int tabIndex) {
        if (!this.shouldUnbadge) {
            return;
        }
        if (this.storeTabs == null) {
            return;
        }
        // Out-of-range indexes skip the seen flag and read tab 0 through tabAt below.
        if (tabIndex < this.seenTabs.length) {
            final boolean[] seenTabs = this.seenTabs;
            if (seenTabs[tabIndex]) {
                return;
            }
            seenTabs[tabIndex] = true;
        }
        final Iterator<Map.Entry<StoreSubtab, List<StoreItemPresenter>>> iterator = tabAt(this.storeTabs, tabIndex).subtabs().entrySet().iterator();
        while (iterator.hasNext()) {
            for (final StoreItemPresenter storeItemPresenter : iterator.next().getValue()) {
                this.registerSubscription(this.markStorePackageSeenUseCase.execute(storeItemPresenter.getPackage()));
            }
        }
        // StoreTab is replaced rather than changed. An index past the end replaces tab 0, which
        // matches the tab tabAt read.
        if (tabIndex < this.storeTabs.size()) {
            this.storeTabs.set(tabIndex, tabAt(this.storeTabs, tabIndex).withNewNumUnseenPackages(0));
        } else {
            this.storeTabs.set(0, tabAt(this.storeTabs, tabIndex).withNewNumUnseenPackages(0));
        }
        this.eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_STORE_COUNT_UPDATED));
    }

    /**
     * Records the new current tab and logs the switch. The list is built immediately on the
     * calling thread; subscribeOn/observeOn only move its emission, which arrives on the main
     * thread.
     */
    public Observable<List<RecyclerViewPresenter>> createPresentersForTabAndUpdateBadging(final int currentTabIndex) {
        this.currentTabIndex = currentTabIndex;
        final StoreTab tabAt = tabAt(this.storeTabs, currentTabIndex);
        this.currencyTaxonomyHelper.trackStoreTabSwitch(this.storeViewContext, tabAt.storeTabType());
        return Observable.just(this.createPresentersForTab(tabAt)).subscribeOn(W2Schedulers.executorScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unbadging is turned on before marking so the tab's packages are reported, then the tab loads
     * unless it is already current.
     */
    public Observable<List<RecyclerViewPresenter>> selectStoreTab(final int tabIndex) {
        this.setShouldUnbadgeValue(true);
        this.markTabAsSeen(tabIndex);
        return this.loadTabPresenters(tabIndex, false);
    }

    private Observable<List<RecyclerViewPresenter>> loadTabPresenters(final int tabIndex, final boolean force) {
        // Without force, selecting the current tab emits an empty list and leaves the view
        // untouched.
        if (!force && tabIndex == this.currentTabIndex) {
            return Observable.just(new ArrayList());
        }
        // An index past the end loads tab 0 and selects position 0 in the view; for example, index
        // 5 with three tabs shows the first tab.
        if (tabIndex < this.storeTabs.size()) {
            // The view update runs in doOnNext, so nothing is shown until the returned Observable
            // is subscribed.
            return this.createPresentersForTabAndUpdateBadging(tabIndex).doOnNext(list -> showTabPresenters(tabIndex,list));
        }
        return this.createPresentersForTabAndUpdateBadging(0).doOnNext(this::showFirstTabPresenters);
    }

    private void showTabPresenters(final int selectedTab, final List list) {
        this.view.setSelectedTab(selectedTab);
        this.view.updateStorePresenters(list);
    }

    private void showFirstTabPresenters(final List list) {
        this.view.setSelectedTab(0);
        this.view.updateStorePresenters(list);
    }

    public void setShouldUnbadgeValue(final boolean shouldUnbadge) {
        this.shouldUnbadge = shouldUnbadge;
    }

    public int getCurrentStoreTabIndex() {
        return this.currentTabIndex;
    }

    private Observable<List<RecyclerViewPresenter>> loadTabPresentersAtSubtab(final int tabIndex, final String subtabName) {
        // Unlike loadTabPresenters, an index past the end emits nothing and leaves the view
        // unchanged.
        if (tabIndex == this.currentTabIndex) {
            return Observable.just(new ArrayList());
        }
        if (tabIndex < this.storeTabs.size()) {
            return this.createPresentersForTabAndUpdateBadging(tabIndex).doOnNext(list -> showTabPresentersAtSubtab(tabIndex, subtabName, list));
        }
        return Observable.empty();
    }

    private void showTabPresentersAtSubtab(final int selectedTab, final String subtabName, final List list) {
        this.view.setSelectedTab(selectedTab);
        this.view.updateStorePresentersAndScrollToSubtab(list, subtabName);
    }

    /**
     * Flattens a tab into one list: for each subtab, a full-row header (span 3) followed by its
     * items at span 1, three to a row. Order follows the tab's subtab map. For example, subtab A
     * with two items and B with one item gives [A, a1, a2, B, b1] and subtabIndexes {A:0, B:3}.
     */
    protected List<RecyclerViewPresenter> createPresentersForTab(final StoreTab storeTab) {
        this.subtabIndexes = new HashMap<>();
        final ArrayList list = new ArrayList();
        for (final Map.Entry<StoreSubtab, List<StoreItemPresenter>> entry : storeTab.subtabs().entrySet()) {
            final StoreSectionHeaderPresenter create = this.sectionHeaderPresenterFactory.create(entry.getKey().getDisplayName());
            create.setSpanSize(3);
            list.add(create);
            this.subtabIndexes.put(entry.getKey().getSubtabName(), list.size() - 1);
            for (final StoreItemPresenter storeItemPresenter : entry.getValue()) {
                storeItemPresenter.setSpanSize(1);
                // These item presenters stay in storeTabs and are set up again each time their tab
                // is built.
                storeItemPresenter.setInMiniStore(false);
                storeItemPresenter.setStoreViewContext(this.storeViewContext);
                list.add(storeItemPresenter);
            }
        }
        return list;
    }

    /**
     * Must match the span sizes used above: headers and the spinner take 3, items take 1.
     */
    public int getSpanCount() {
        return 3;
    }

    private void updateBannerPresenters() {
        // With the banner config off, the banner area is hidden; otherwise the carousel is the
        // only presenter in it.
        if (this.storeBannerEOSConfig.isEnabled()) {
            final List<RecyclerViewPresenter> presenterList = new ArrayList<>();
            presenterList.add(this.storeBannerCarouselPresenter);
            if (this.view != null) {
                this.view.updateStoreBannerPresenters(presenterList);
            }
        } else if (this.view != null) {
            this.view.hideBannerView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every event type registered in onEnterFragment is deregistered here.
        this.eventBus.deregisterEvent(Event.Type.REFRESH_STORE, this);
        this.eventBus.deregisterEvent(Event.Type.BUNDLE_BOUGHT, this);
        this.eventBus.deregisterEvent(Event.Type.GET_MORE_COINS, this);
        this.eventBus.deregisterEvent(Event.Type.BANNER_AD_STARTED, this);
        this.eventBus.deregisterEvent(Event.Type.SHOW_PREMIUM_TAB, this);
        this.eventBus.deregisterEvent(Event.Type.SHOW_POWER_UPS_TAB, this);
        this.eventBus.deregisterEvent(Event.Type.SHOW_COINS_TAB, this);
        this.eventBus.deregisterEvent(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND, this);
        // Announces the close on the bus and to analytics, then stops connectivity callbacks.
        this.eventBus.dispatchEvent(new Event(Event.Type.STORE_CLOSED));
        this.currencyTaxonomyHelper.trackStoreClosed(false, null);
        this.connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onEventDispatched(final Event event) {
        if (event == null) {
            return;
        }
        switch (event.getEventType()) {
            case REFRESH_STORE:
                this.loadStoreTabs();
                break;
            case BUNDLE_BOUGHT:
                this.storeBannerCarouselPresenter.refresh();
                break;
            case GET_MORE_COINS:
                if (this.connectivityManager.isConnected()) {
                    // Rebuilds the coins tab even if it is already current; nothing happens
                    // offline. This path goes through loadTabPresenters, so shouldUnbadge is left
                    // as it is.
                    this.registerSubscription(this.loadTabPresenters(this.indexOfTab(StoreTabEnum.COINS), true).subscribe());
                    break;
                }
                break;
            case BANNER_AD_STARTED:
                final Activity activity = this.getActivity();
                if (activity != null) {
                    // The view call is posted to the UI thread through the activity; it is skipped
                    // when no activity is attached.
                    activity.runOnUiThread(this::notifyBannerAdStarted);
                    break;
                }
                break;
            case SHOW_PREMIUM_TAB:
                // Going through selectStoreTab also marks the tab's packages as seen.
                this.registerSubscription(this.selectStoreTab(this.indexOfTab(StoreTabEnum.PREMIUM)).subscribe());
                break;
            case SHOW_POWER_UPS_TAB:
                this.registerSubscription(this.selectStoreTab(this.indexOfTab(StoreTabEnum.POWERUP)).subscribe());
                break;
            case SHOW_COINS_TAB:
                this.registerSubscription(this.selectStoreTab(this.indexOfTab(StoreTabEnum.COINS)).subscribe());
                break;
            case CLOSE_PURCHASE_FLOW_BACKGROUND:
                // Binds this presenter as the carousel's interactor again.
                this.setInteractor(this);
                break;
        }
    }

    private void notifyBannerAdStarted() {
        if (this.view != null) {
            this.view.onBannerAdStarted();
        }
    }

    @Override
    public void onClick(final StoreBannerPresenter.BannerAction bannerAction, final StoreBannerDataResult.StoreBannerData storeBannerData) {
        // Only ACTION_CLICK is handled, and only while online; other actions are ignored.
        switch (bannerAction) {
            case ACTION_CLICK:
                if (this.connectivityManager.isConnected()) {
                    this.selectTabAndSubtab(storeBannerData.storeTab(), storeBannerData.storeSubTab());
                    break;
                }
                break;
        }
    }

    /**
     * If the tab is already current, the view just scrolls; otherwise that tab loads and then
     * scrolls to the subtab.
     */
    private void selectTabAndSubtab(final String tabName, final String subtabName) {
        // Nothing can be selected before tabs load.
        if (ListUtils.isEmpty(this.storeTabs)) {
            return;
        }
        // Tabs are compared by name. If the named tab type is absent from storeTabs, indexOfTab
        // returns currentTabIndex and loadTabPresentersAtSubtab then emits an empty list.
        if (!tabName.equals(tabAt(this.storeTabs, this.currentTabIndex).storeTabType().getTabName())) {
            this.registerSubscription(this.loadTabPresentersAtSubtab(indexOfTab(StoreTabEnum.fromString(tabName)), subtabName).subscribe());
            return;
        }
        this.scrollToSubtab(subtabName);
    }

    /**
     * Bounds-checked lookup: any index outside the list returns the first tab, so index 4 or -1 on
     * three tabs gives tab 0. An empty list throws IndexOutOfBoundsException.
     */
    private static StoreTab tabAt(final List<StoreTab> tabs, final int index) {
        if (index >= tabs.size() || index < 0) {
            return tabs.get(0);
        }
        return tabs.get(index);
    }

    public void scrollToSubtab(final String subtabName) {
        // Names not found in the last built tab are ignored, as is any call made before a tab has
        // been built.
        if (this.subtabIndexes != null && this.subtabIndexes.containsKey(subtabName)) {
            this.view.scrollToSubtab(this.subtabIndexes.get(subtabName));
        }
    }

    @Override
    public void onConnected() {
        // After the first entry, a reconnect reloads the store and the banner and clears the
        // offline message.
        if (this.hasEnteredFragment) {
            this.loadStoreContent();
            this.updateBannerPresenters();
            this.view.removeNoConnectionMessage();
        }
    }

    @Override
    public void onDisconnected() {
        // Inside StoreActivity the offline dialog opens; elsewhere the list is replaced by the
        // no-network section.
        if (this.getActivity() instanceof StoreActivity) {
            this.offlineDialogNavigator.execute(null);
        } else {
            this.showNoNetworkView();
        }
    }

    /**
     * Binds this presenter as the carousel's interactor, as the constructor does.
     */
    public void setInteractor(final StorePresenter interactor) {
        this.storeBannerCarouselPresenter.setInteractor(this);
    }
}
