/*
 * Turns store, purchase, inventory, profile frame and daily drip activity into analytics events.
 * Every public method builds one Words2ZTrackEvent with counter "currency", a timestamp and fields
 * chosen for that action. It then hands the event straight to TaxonomyUseCase.execute, and nothing
 * is kept between calls. fromGameboard arguments go through storeLocationFor, which maps them to
 * one of two store location strings. Null phylum or class values are passed to the builder as they
 * are.
 */
package com.meldelix.words2.economy.taxonomy;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.presenter.TaxonomyUseCase;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;

import javax.inject.Inject;

public class CurrencyTaxonomyHelper implements Words2AnalyticsConstants {

    /**
     * The only collaborator; every event built here goes to its execute method.
     */
    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public CurrencyTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Phylum comes from the item type's getKey(), not its ZTrack string, and a null type leaves
     * phylum null; because of the StoreTabEnum overload below, a caller passing a bare null as the
     * second argument must cast it, or the call is ambiguous and does not compile.
     */
    public void trackStoreViewed(StoreViewContext storeViewContext, @Nullable InventoryItemType inventoryItemType) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeViewContext.getZTrackString())
                .clazz("view")
                .phylum(inventoryItemType != null ? inventoryItemType.getKey() : null)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Same event shape as the overload above, but the phylum is the tab's ZTrack string, or null
     * when no tab is given.
     */
    public void trackStoreViewed(StoreViewContext storeViewContext, @Nullable StoreTabEnum storeTab) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeViewContext.getZTrackString())
                .clazz("view")
                .phylum(storeTab != null ? storeTab.getZTrackString() : null)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * inventoryItemType is dereferenced only when fromGameboard is true, so it must be non-null in
     * that case; with (false, null) it is not read, giving kingdom "hamburger_store", class
     * "close", phylum null.
     */
    public void trackStoreClosed(boolean fromGameboard, @Nullable InventoryItemType inventoryItemType) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeLocationFor(fromGameboard))
                .clazz("close")
                .phylum(fromGameboard ? inventoryItemType.getZTrackString() : null)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Unlike trackStoreViewed, the kingdom comes from fromGameboard rather than from a
     * StoreViewContext.
     */
    public void trackStoreTabViewed(StoreTabEnum tabEnum, boolean fromGameboard) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeLocationFor(fromGameboard))
                .clazz("view")
                .phylum(tabEnum.getZTrackString())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Package events put the package identifier in phylum and the store location in kingdom;
     * select, confirm buy, confirm not now and purchase result differ only in class.
     */
    public void trackPackageSelected(boolean fromGameboard, Package pack) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeLocationFor(fromGameboard))
                .clazz("select_package")
                .phylum(pack.packageIdentifier())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackConfirmBuyClicked(boolean fromGameboard, Package pack) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeLocationFor(fromGameboard))
                .clazz("confirm_buy")
                .phylum(pack.packageIdentifier())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackConfirmNotNowClicked(boolean fromGameboard, Package pack) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeLocationFor(fromGameboard))
                .clazz("confirm_not_now")
                .phylum(pack.packageIdentifier())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The class is whatever string the caller passes, so the success and failure labels are chosen
     * by callers, not here.
     */
    public void trackPurchaseResult(boolean fromGameboard, Package pack, String purchaseSuccessOrFailure) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeLocationFor(fromGameboard))
                .clazz(purchaseSuccessOrFailure)
                .phylum(pack.packageIdentifier())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The only event here with no phylum set; the kingdom is the fixed "offline" instead of a
     * store location.
     */
    public void trackOfflinePurchaseAttempt() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("offline")
                .clazz("view")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Kingdom and phylum swap roles compared with the store events: kingdom is fixed to
     * "currency_ftue" and the store location goes in phylum, so true gives phylum
     * "gameboard_store".
     */
    public void trackCurrencyFTUEViewed(boolean fromGameboard) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("currency_ftue")
                .phylum(storeLocationFor(fromGameboard))
                .clazz("view")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Kingdom is the view context's ZTrack string and phylum the package identifier;
     * trackCurrencyBuyCoinsClick below has the same shape with class "buy_click".
     */
    public void trackCurrencyOutOfCoinsView(StoreViewContext storeViewContext, Package pack) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeViewContext.getZTrackString())
                .phylum(pack.packageIdentifier())
                .clazz("out_of_coins")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackCurrencyBuyCoinsClick(StoreViewContext storeViewContext, Package pack) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeViewContext.getZTrackString())
                .phylum(pack.packageIdentifier())
                .clazz("buy_click")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Same layout as trackCurrencyFTUEViewed, with class "redeem" instead of "view".
     */
    public void trackCurrencyFtueRedeemed(boolean fromGameboard) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("currency_ftue")
                .phylum(storeLocationFor(fromGameboard))
                .clazz("redeem")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The numeric weight is sent as the class string, so a weight of 250 gives class "250".
     */
    public void trackInventoryBalance(InventoryItemType itemType, long weight) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency") // Yes, currency is the counter name
                .kingdom("inventory")
                .phylum(itemType.getZTrackString())
                .clazz(String.valueOf(weight))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The flag picks the class: true gives "activate", false gives "deactivate".
     */
    public void trackPackageToggle(StoreViewContext storeViewContext, Package pack, boolean on) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeViewContext.getZTrackString())
                .phylum(pack.packageIdentifier())
                .clazz(on ? "activate" : "deactivate")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Phylum is the tab's getTabName(), whereas trackStoreTabViewed uses getZTrackString() for the
     * same enum.
     */
    public void trackStoreTabSwitch(StoreViewContext storeViewContext, StoreTabEnum tabEnum) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeViewContext.getZTrackString())
                .phylum(tabEnum.getTabName())
                .clazz("switch_tab")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The image URL itself is sent as phylum.
     */
    public void trackProfileFrameSessionStart(String imageUrl) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("profile_frames")
                .phylum(imageUrl)
                .clazz("session_start")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Phylum is set to null explicitly; the daily drip view and click events differ only in class.
     */
    public void trackDailyDripShow() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum(null)
                .clazz("view")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackDailyDripClick() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum(null)
                .clazz("click")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The only event that fills genus and value: reason goes to genus and the amount, as a decimal
     * string, to value, so 50 becomes "50"; class is null and phylum is fixed.
     */
    public void trackDailyDripGrantFailed(String reason, int coinAmount) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("grant_fail")
                .phylum("wwf2_coin_daily_drip")
                .clazz(null)
                .genus(reason)
                .value(Integer.toString(coinAmount))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Maps true to "gameboard_store" and false to "hamburger_store"; every fromGameboard argument
     * in this class passes through here.
     */
    private static String storeLocationFor(boolean fromGameboard) {
        return fromGameboard ? "gameboard_store" : "hamburger_store";
    }
}
