/*
 * Decides whether the store shows bundle A, bundle B and their carousel banners, and reacts to app
 * and purchase events. Visibility combines flags from BundleEOSConfig and EconomyEOSConfig,
 * cooldown items held in the inventory, the ads state, and an in-memory flag. That flag is set
 * when a bundle is bought and cleared when the app goes to the background. registerEvents must be
 * called for the flag and the refreshes to work, and logout removes the same four registrations.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Actions;

@Singleton
public class BundleManager implements EventBus.IEventHandler {

    private InventoryManager inventoryManager;
    private EventBus eventBus;
    private BundleEOSConfig bundleEOSConfig;
    private EconomyEOSConfig economyEOSConfig;
    private EconomyRepository economyRepository;
    private AdsManager adsManager;

    /**
     * Hides both bundles until the next APP_BACKGROUNDED event. It is held only in memory, so a
     * new instance starts false.
     */
    private boolean bundleRecentlyBought = false;

    @Inject
    public BundleManager(InventoryManager inventoryManager, EventBus eventBus, EconomyRepository economyRepository, BundleEOSConfig bundleEOSConfig, EconomyEOSConfig economyEOSConfig, AdsManager adsManager) {
        this.inventoryManager = inventoryManager;
        this.eventBus = eventBus;
        this.economyEOSConfig = economyEOSConfig;
        this.bundleEOSConfig = bundleEOSConfig;
        this.adsManager = adsManager;
        this.economyRepository = economyRepository;
    }

    /**
     * REFRESH_STORE is registered here, but onEventDispatched has no case for it. Those events,
     * including the ones this class dispatches itself, fall through the switch.
     */
    public void registerEvents() {
        this.eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
        this.eventBus.registerEvent(Event.Type.BUNDLE_BOUGHT, this);
        this.eventBus.registerEvent(Event.Type.REFRESH_STORE, this);
        this.eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    private boolean hasInventoryItem(String identifier) {
        return this.inventoryManager.hasItem(InventoryItemType.fromKey(identifier));
    }

    /**
     * Identifies bundles by comparing the package id with the inventory keys. Any other package is
     * always shown.
     */
    public boolean shouldShowPackage(com.meldelix.words2.economy.domain.Package item) {
        if (item.packageIdentifier().equals(InventoryItemType.BUNDLE_A.getKey())) {
            return shouldShowPackageA();
        } else if (item.packageIdentifier().equals(InventoryItemType.BUNDLE_B.getKey())){
            return shouldShowPackageB();
        }

        return true;
    }

    public boolean shouldShowPackageA() {
        if (this.bundleRecentlyBought) return false;

        //show A if A is enabled, if there isn't a cooldown for A, and if ads should be shown.
        return this.bundleEOSConfig.shouldShowBundleAEOS()
                && !this.hasInventoryItem(InventoryItemType.BUNDLE_COOLDOWN_A.getKey())
                && this.adsManager.shouldShowAds();
    }

    /**
     * B also requires shouldShowPackageA to be false, so A and B are never offered together. With
     * A enabled, no A cooldown and ads on, A is true and B false. If A is disabled, B shows when
     * it is enabled and has no cooldown.
     */
    public boolean shouldShowPackageB() {
        if (this.bundleRecentlyBought) return false;

        //show B if B is enabled, if there isn't a cooldown for B, and if package A is not being shown.
        return this.bundleEOSConfig.shouldShowBundleBEOS()
                && !this.hasInventoryItem(InventoryItemType.BUNDLE_COOLDOWN_B.getKey())
                && !this.shouldShowPackageA();
    }

    /**
     * The configured tab is used only when coin purchases are enabled. Otherwise tab 0 is
     * returned, whatever the bundle config says.
     */
    public int getDefaultTab() {
        if (economyEOSConfig.isCoinIAPEnabled()) {
            return bundleEOSConfig.getDefaultTab();
        } else {
            return 0;
        }
    }
    
    /**
     * The banner needs the package to be visible, and the carousel, word radar and swap plus flags
     * must all be enabled.
     */
    public boolean shouldShowPackageABanner() {
        return shouldShowPackageA() && bundleEOSConfig.isCarouselEnabled() && economyEOSConfig.isWordRadarEnabled() && economyEOSConfig.isSwapPlusEnabled();
    }

    public boolean shouldShowPackageBBanner() {
        return shouldShowPackageB() && bundleEOSConfig.isCarouselEnabled() && economyEOSConfig.isWordRadarEnabled() && economyEOSConfig.isSwapPlusEnabled();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case BUNDLE_BOUGHT:
                bundleRecentlyBought = true;
                // The refresh runs on the executor scheduler with empty callbacks, so completion
                // and errors are both ignored. The flag set above hides the bundles while the
                // refresh is pending.
                inventoryManager.refreshInventoryItems()
                    .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(Actions.empty(), Actions.empty());
                eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
                // Both bundles are marked unseen, whichever one was bought.
                economyRepository.setStorePackageUnseen(InventoryItemType.BUNDLE_A.getKey());
                economyRepository.setStorePackageUnseen(InventoryItemType.BUNDLE_B.getKey());
                break;
            case APP_BACKGROUNDED:
                bundleRecentlyBought = false;
                break;
            case APP_FOREGROUNDED:
                // Asks listeners to recount unseen items and refresh the store each time the app
                // returns to the foreground.
                eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_STORE_COUNT_UPDATED));
                eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
                break;
        }
    }

    /**
     * Removes exactly the four registrations that registerEvents makes.
     */
    public void logout() {
        eventBus.deregisterEvent(Event.Type.APP_FOREGROUNDED, this);
        eventBus.deregisterEvent(Event.Type.APP_BACKGROUNDED, this);
        eventBus.deregisterEvent(Event.Type.BUNDLE_BOUGHT, this);
        eventBus.deregisterEvent(Event.Type.REFRESH_STORE, this);
    }
}
