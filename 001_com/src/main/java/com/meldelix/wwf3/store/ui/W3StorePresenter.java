/*
 * Builds the ordered list of row presenters that the store's recycler view shows for one tab, on
 * top of the shared StorePresenter. The constructor passes most dependencies to the superclass and
 * keeps only what createPresentersForTab reads. That method walks the tab's subtabs in the map's
 * iteration order and skips empty ones. For each ordinary subtab it emits a spacer, a section
 * header and then the item cells, and it records in the inherited subtabIndexes map where each
 * subtab starts. Span sizes are set while the list is built: 3 for headers, spacers, bundle and
 * offer cells and the ads-free cell, and 1 for ordinary items.
 */
package com.meldelix.wwf3.store.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.BundleOrOffersSectionHeaderPresenter;
import com.meldelix.words2.store.ui.BundleOrOffersSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreBannerCarouselPresenter;
import com.meldelix.words2.store.ui.StoreBannerEOSConfig;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StorePresenter;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenter;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreTab;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory
public class W3StorePresenter extends StorePresenter {

    /**
     * Read once per subtab to decide whether the temporary no-ads state applies, meaning
     * NO_ADS_TEMP is owned without the permanent NO_ADS.
     */
    private InventoryManager mInventoryManager;
    /**
     * Even when temporary no-ads is active, the ads-free time-left cell is only considered when
     * this config enables it.
     */
    private W3AdsFreeCooldownEOSConfig mAdsFreeCooldownEOSConfig;

    /**
     * This app's header factory, used for ordinary subtab headers instead of the
     * StoreSectionHeaderPresenterFactory given to the superclass, so each header also carries a
     * product identifier for its tooltip.
     */
    private W3StoreSectionHeaderPresenterFactory mStoreSectionHeaderPresenterFactory;
    /**
     * Makes the full-width header placed above each bundle or offers item; offers headers also get
     * a title and an optional timer.
     */
    private BundleOrOffersSectionHeaderPresenterFactory mBundleOrOffersSectionHeaderPresenterFactory;

    private StoreBannerCarouselPresenter mBannerCarouselPresenter;
    private AdsFreeTimeLeftPresenter mAdsFreeTimeLeftPresenter;
    /**
     * When this is disabled, offers packages skip the offers branch and fall through to the later
     * branches like any other item.
     */
    private OffersEOSConfig mOffersEOSConfig;
    /**
     * Supplies the title and remaining-time text for each offers header.
     */
    private W3OffersManager mOffersManager;

    public W3StorePresenter(@Provided InventoryItemPresenterFactory inventoryItemPresenterFactory,
                            @Provided StoreSectionHeaderPresenterFactory storeSectionHeaderPresenterFactory,
                            @Provided GetValidProductTypesUseCase getValidProductTypesUseCase,
                            @Provided GetStoreTabsUseCase getStoreTabsUseCase,
                            @Provided BundleManager bundleManager,
                            @Provided InventoryManager inventoryManager,
                            @Provided MarkStorePackageSeenUseCase markStorePackageSeenUseCase,
                            @Provided GetShouldShowStoreFtueUseCase getShouldShowStoreFtueUseCase,
                            @Provided StoreFtueDialogNavigator storeFtueDialogNavigator,
                            @Provided StoreBannerCarouselPresenter bannerCarouselPresenter,
                            @Provided BundleOrOffersSectionHeaderPresenterFactory bundleOrOffersSectionHeaderPresenterFactory,
                            @Provided AdsFreeTimeLeftPresenter adsFreeTimeLeftPresenter,
                            @Provided ExceptionLogger exceptionLogger,
                            @Provided OffersEOSConfig offersEOSConfig,
                            @Provided W3OffersManager offersManager,
                            @Provided W3AdsFreeCooldownEOSConfig adsFreeCooldownEOSConfig,
                            @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                            @Provided StoreBannerEOSConfig storeBannerEOSConfig,
                            @Provided Words2ConnectivityManager connectivityManager,
                            @Provided EventBus eventBus,
                            @Provided NetworkConnectionRequiredSection networkConnectionRequiredSection,
                            @Provided OfflineDialogNavigator offlineDialogNavigator,
                            @Provided StoreView.StoreViewContext storeViewContext,
                            @Provided W3StoreSectionHeaderPresenterFactory w3StoreSectionHeaderPresenterFactory,
                            StoreView storeView) {
        // The bundle manager, connectivity manager, event bus and base header factory go only to
        // the superclass; the assignments below keep the dependencies this class reads itself.
        super(inventoryItemPresenterFactory,
              storeSectionHeaderPresenterFactory,
              getValidProductTypesUseCase,
              getStoreTabsUseCase,
              markStorePackageSeenUseCase,
              getShouldShowStoreFtueUseCase,
              storeFtueDialogNavigator,
              bannerCarouselPresenter,
              exceptionLogger,
              currencyTaxonomyHelper,
              storeBannerEOSConfig,
              connectivityManager,
              bundleManager,
              eventBus,
              networkConnectionRequiredSection,
              offlineDialogNavigator,
              storeViewContext,
              storeView);

        mStoreSectionHeaderPresenterFactory = w3StoreSectionHeaderPresenterFactory;
        mBundleOrOffersSectionHeaderPresenterFactory = bundleOrOffersSectionHeaderPresenterFactory;
        mInventoryManager = inventoryManager;
        mAdsFreeCooldownEOSConfig = adsFreeCooldownEOSConfig;
        mBannerCarouselPresenter = bannerCarouselPresenter;
        mAdsFreeTimeLeftPresenter = adsFreeTimeLeftPresenter;
        mOffersManager = offersManager;
        mOffersEOSConfig = offersEOSConfig;
    }

    /**
     * Always ends with a bottom spacer, so a tab whose subtabs are all empty yields a list holding
     * just that spacer.
     */
    @Override
    public List<RecyclerViewPresenter> createPresentersForTab(StoreTab tab) {
        // Recreated on every call so that positions from a previously built tab never remain in
        // the map.
        subtabIndexes = new HashMap<>();

        List<RecyclerViewPresenter> allPresenters = new ArrayList<>();
        // Shared across the loop: bundle and offers rows reuse whatever spacer is current, and the
        // ads-free branch swaps in a bottom spacer.
        W3SpacerPresenter spacer = null;
        for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> subtabEntry : tab.subtabs().entrySet()) {
            List<StoreItemPresenter> currentPresenters = subtabEntry.getValue();

            // An empty subtab also gets no entry in subtabIndexes, because the loop continues
            // before the index is recorded.
            if (ListUtils.isEmpty(currentPresenters)) {
                // Don't display empty subtabs
                continue;
            }

            // A fresh between-spacer per subtab; ordinary subtabs place it before their header,
            // while bundle and offers subtabs add it before each item's own header.
            spacer = new W3SpacerPresenter(SpacerPosition.BETWEEN, false);
            spacer.setSpanSize(3);

            // Only the first presenter is inspected, so a whole subtab is treated as either
            // ordinary or bundle/offers. This offers test does not consult mOffersEOSConfig, so
            // with offers disabled an offers subtab gets neither this spacer nor a header, and its
            // items reach the later branches.
            if (currentPresenters != null && currentPresenters.size() > 0 &&
                    !(EconomyUtils.isOffersPackage(
                            currentPresenters.get(0).getPackage().packageIdentifier()) ||
                            EconomyUtils.isBundlePackage(currentPresenters.get(0).getPackage()))) {
                allPresenters.add(spacer);
            }

            // Taken from the subtab's first package; the header passes it to its view holder,
            // which maps it to an inventory item type for the info tooltip.
            String productIdentifier = currentPresenters.get(0).getPackage().firstProductIdentifier();

            // Don't display section header for bundle or offers packages, headers exist in the package for those
            if (!EconomyUtils.isBundlePackage(currentPresenters.get(0).getPackage().packageIdentifier()) &&
                    !EconomyUtils.isOffersPackage(currentPresenters.get(0).getPackage().packageIdentifier())) {

                // getDisplayName supplies the string resource id that the header view holder
                // resolves into its text.
                StoreSectionHeaderPresenter storeSectionHeaderPresenter =
                        mStoreSectionHeaderPresenterFactory.create(subtabEntry.getKey().getDisplayName(), productIdentifier);
                storeSectionHeaderPresenter.setSpanSize(3);
                allPresenters.add(storeSectionHeaderPresenter);

            }

            // Points two rows before the end, which for an ordinary subtab is its leading spacer.
            // Example: a first ordinary subtab adds the spacer at 0 and the header at 1, so the
            // size is 2 and the index is 0; if it then adds 4 items, the next ordinary subtab puts
            // its spacer at 6 and its header at 7, giving index 6. A bundle or offers subtab has
            // added nothing yet, so its index lands two rows before the end of the previous
            // subtab, and Math.max keeps a leading one at 0.
            int actualSubtabPosition = Math.max(0, allPresenters.size() - 2);
            // Keyed by the subtab name rather than the display name resource.
            subtabIndexes.put(subtabEntry.getKey().getSubtabName(), actualSubtabPosition);

            // Recomputed for every subtab, so clearing the flag in the ads-free branch only
            // suppresses further cells within the same subtab.
            boolean isNoAdsTempActive = mInventoryManager.hasItem(InventoryItemType.NO_ADS_TEMP) && !mInventoryManager.hasItem(InventoryItemType.NO_ADS);
            boolean needsNoAdsCooldownCell = isNoAdsTempActive && mAdsFreeCooldownEOSConfig.isAdsFreeCooldownCellEnabled();

            // Each presenter is marked as outside the mini store and given the store view context
            // before its branch chooses a span.
            for (StoreItemPresenter presenter : subtabEntry.getValue()) {
                presenter.setInMiniStore(false);
                presenter.setStoreViewContext(storeViewContext);

                // Bundle items are tested first, whatever the offers config says; each one gets
                // the current spacer, its own header and a full-width cell.
                if (EconomyUtils.isBundlePackage(presenter.getPackage().packageIdentifier())) {
                    BundleOrOffersSectionHeaderPresenter bundleOrOffersSectionHeaderPresenter =
                            mBundleOrOffersSectionHeaderPresenterFactory.create();
                    bundleOrOffersSectionHeaderPresenter.setSpanSize(3);
                    allPresenters.add(spacer);
                    allPresenters.add(bundleOrOffersSectionHeaderPresenter);

                    presenter.setSpanSize(3);
                    allPresenters.add(presenter);
                } else if (mOffersEOSConfig.isEnabled() && EconomyUtils.isOffersPackage(presenter.getPackage().packageIdentifier())) {
                    BundleOrOffersSectionHeaderPresenter bundleOrOffersSectionHeaderPresenter =
                            mBundleOrOffersSectionHeaderPresenterFactory.create();
                    bundleOrOffersSectionHeaderPresenter.setTitle(
                            mOffersManager.fetchTitle(presenter.getPackage().packageIdentifier()));
                    bundleOrOffersSectionHeaderPresenter.setSpanSize(3);
                    // The timer is only set when the returned text is non-empty, so the header
                    // keeps its default timer state otherwise.
                    String offerTimer = mOffersManager.fetchRemainingTimeForPackage(presenter.getPackage().packageIdentifier());
                    if (!offerTimer.isEmpty()) {
                        bundleOrOffersSectionHeaderPresenter.setTimerText(offerTimer);
                    }
                    // The same spacer instance is added before every bundle or offers row in a
                    // subtab.
                    allPresenters.add(spacer);
                    allPresenters.add(bundleOrOffersSectionHeaderPresenter);

                    presenter.setSpanSize(3);
                    allPresenters.add(presenter);
                }

                else if (needsNoAdsCooldownCell &&
                        isNoAdsTempActive &&
                        mAdsFreeTimeLeftPresenter.getRemainingAdsFreeTime() != 0 &&
                        subtabEntry.getKey().equals(StoreSubtab.PROFILE_FRAMES)) {
                    // Show the no ads time left if the user has the remaining temp no ads active,
                    // once, in the profile frames subtab

                    mAdsFreeTimeLeftPresenter.setSpanSize(3);

                    // Add it above the section header
                    allPresenters.add(allPresenters.size() - 1, mAdsFreeTimeLeftPresenter);

                    // Add in a spacer after it
                    spacer = new W3SpacerPresenter(SpacerPosition.BOTTOM, false);
                    spacer.setSpanSize(3);
                    // Both inserts land just before the last row. For the first profile-frames
                    // item that row is the section header, so the list goes from spacer, header to
                    // spacer, time-left cell, bottom spacer, header, and then the item is
                    // appended. The subtab index recorded earlier still points at the leading
                    // spacer, because both inserts fall after it.
                    allPresenters.add(allPresenters.size() - 1, spacer);

                    // reset the presenter span size and we no longer need to show it.
                    presenter.setSpanSize(1);
                    // Map keys are unique, so PROFILE_FRAMES is visited at most once; clearing the
                    // flag keeps the single shared time-left presenter from being inserted again
                    // for later items.
                    needsNoAdsCooldownCell = false;

                    allPresenters.add(presenter);
                } else {
                    // Ordinary items take one span each, as opposed to the span of 3 used by
                    // headers and spacers.
                    presenter.setSpanSize(1);
                    allPresenters.add(presenter);
                }
            }
        }

        // add bottom spacer
        spacer = new W3SpacerPresenter(SpacerPosition.BOTTOM, false);
        spacer.setSpanSize(3);
        allPresenters.add(spacer);

        return allPresenters;
    }
}
