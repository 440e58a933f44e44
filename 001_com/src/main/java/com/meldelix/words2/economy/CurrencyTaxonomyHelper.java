/*
 * Builds analytics events for the currency store, the daily coin drip and bundle dialogs, and
 * passes each one to TaxonomyUseCase.execute as soon as it is built. Every method fills the same
 * builder slots: counter, kingdom, phylum and class, and sometimes genus and value. Most methods
 * use counter "currency" and request a timestamp. The two bundle-dialog methods use "flows" and
 * never call includeTimestamp, so they rely on the builder's default. The helper holds no state
 * apart from the use case, so calls can come in any order.
 */
package com.meldelix.words2.economy;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.StoreView;

import javax.inject.Inject;

public class CurrencyTaxonomyHelper implements Words2AnalyticsConstants {
    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public CurrencyTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Phylum comes from the item type's getKey(), not from getZTrackString() as in
     * trackStoreClosed. A null tabType leaves phylum null.
     */
    public void trackStoreViewed(StoreView.StoreViewContext context, @Nullable InventoryItemType tabType) {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(context.getZTrackString())
                .clazz("view")
                .phylum(tabType != null ? tabType.getKey() : null)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * In this tab overload, phylum uses the tab's tracking string, or null when no tab is given.
     */
    public void trackStoreViewed(StoreView.StoreViewContext context, @Nullable StoreTabEnum tab) {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(context.getZTrackString())
                .clazz("view")
                .phylum(tab != null ? tab.getZTrackString() : null)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Phylum is set only when the store was opened from the end game and a tab type exists. For
     * example, false with any tab gives kingdom "hamburger_store" and a null phylum.
     */
    public void trackStoreClosed(boolean isFromEndGame, @Nullable  InventoryItemType tabType) {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeSource(isFromEndGame))
                .clazz("close")
                .phylum(isFromEndGame && tabType != null ? tabType.getZTrackString() : null)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * tab must not be null, because its tracking string is read without a check.
     */
    public void trackStoreTabViewed(StoreTabEnum tab, boolean isFromEndgame) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeSource(isFromEndgame))
                .clazz("view")
                .phylum(tab.getZTrackString())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * pkg must not be null. Its identifier becomes the phylum, as in every package event below.
     */
    public void trackPackageSelected(boolean isFromEndGame, com.meldelix.words2.economy.domain.Package pkg) {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeSource(isFromEndGame))
                .clazz("select_package")
                .phylum(pkg.packageIdentifier())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Records the buy choice in the confirm dialog, keyed by store source and package.
     */
    public void trackConfirmBuyClicked(boolean isFromEndGame, com.meldelix.words2.economy.domain.Package pkg) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeSource(isFromEndGame))
                .clazz("confirm_buy")
                .phylum(pkg.packageIdentifier())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * This is the counterpart of the buy event for the not-now choice, with the same kingdom and
     * phylum.
     */
    public void trackConfirmNotNowClicked(boolean isFromEndGame, com.meldelix.words2.economy.domain.Package pkg) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeSource(isFromEndGame))
                .clazz("confirm_not_now")
                .phylum(pkg.packageIdentifier())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The class slot holds the caller's result string exactly as given, so callers, not this
     * method, decide the class values.
     */
    public void trackPurchaseResult(boolean isFromEndGame, com.meldelix.words2.economy.domain.Package pkg, String result) {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(storeSource(isFromEndGame))
                .clazz(result)
                .phylum(pkg.packageIdentifier())
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * No phylum is set, so only the counter, kingdom, class and timestamp are sent.
     */
    public void trackOfflinePurchaseAttempt() {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("offline")
                .clazz("view")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Unlike the store events, the store source goes into phylum and kingdom is fixed to
     * "currency_ftue". For example, true gives phylum "gameboard_store".
     */
    public void trackCurrencyFTUEViewed(boolean isFromEndgame) {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("currency_ftue")
                .phylum(storeSource(isFromEndgame))
                .clazz("view")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Kingdom comes from the view context rather than storeSource, so this event is grouped by the
     * context's tracking string.
     */
    public void trackCurrencyOutOfCoinsView(StoreView.StoreViewContext context, com.meldelix.words2.economy.domain.Package pkg) {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("currency")
            .kingdom(context.getZTrackString())
            .phylum(pkg.packageIdentifier())
            .clazz("out_of_coins")
            .includeTimestamp(true)
            .build();

        taxonomyUseCase.execute(event);
    }

    public void trackCurrencyBuyCoinsClick(StoreView.StoreViewContext context, com.meldelix.words2.economy.domain.Package pkg) {
        // Same shape as the out-of-coins event, with class "buy_click".
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("currency")
            .kingdom(context.getZTrackString())
            .phylum(pkg.packageIdentifier())
            .clazz("buy_click")
            .includeTimestamp(true)
            .build();

        taxonomyUseCase.execute(event);
    }

    public void trackCurrencyFtueRedeemed(boolean isFromEndgame) {
        // Same layout as trackCurrencyFTUEViewed but with class "redeem", so the view and the
        // redeem can be paired by source.
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("currency_ftue")
                .phylum(storeSource(isFromEndgame))
                .clazz("redeem")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackInventoryBalance(InventoryItemType itemType, long balance) {
        // The balance is sent as decimal text in the class slot. For example, 250 becomes "250"
        // and -5 becomes "-5".
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("currency")
            .kingdom("inventory")
            .phylum(itemType.getZTrackString())
            .clazz(String.valueOf(balance))
            .includeTimestamp(true)
            .build();

        taxonomyUseCase.execute(event);
    }

    public void trackPackageToggle(StoreView.StoreViewContext context, com.meldelix.words2.economy.domain.Package pkg, boolean isActivated) {
        // The boolean picks the class: true sends "activate" and false sends "deactivate".
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("currency")
            .kingdom(context.getZTrackString())
            .phylum(pkg.packageIdentifier())
            .clazz(isActivated ? "activate" : "deactivate")
            .includeTimestamp(true)
            .build();

        taxonomyUseCase.execute(event);
    }

    public void trackStoreTabSwitch(StoreView.StoreViewContext context, StoreTabEnum tab) {
        // Phylum uses the tab's getTabName(), whereas the other tab events use getZTrackString().
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom(context.getZTrackString())
                .phylum(tab.getTabName())
                .clazz("switch_tab")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackProfileFrameSessionStart(String profileFrame) {
        // The frame string is passed through as the phylum unchanged, and null is not filtered
        // out.
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("profile_frames")
                .phylum(profileFrame)
                .clazz("session_start")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackDailyDripShow() {
        // Both daily drip events set phylum to null explicitly, so only the class tells a view
        // from a click.
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum(null)
                .clazz("view")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackDailyDripClick() {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("daily_drip")
                .phylum(null)
                .clazz("click")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackDailyDripGrantFailed(String errorCode, int grantAmount) {
        // Class is null and the details move to genus and value. For example, errorCode "E1" with
        // an amount of 50 gives genus "E1" and value "50".
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("currency")
                .kingdom("grant_fail")
                .phylum("wwf2_coin_daily_drip")
                .clazz(null)
                .genus(errorCode)
                .value(Integer.toString(grantAmount))
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackBundlePopupViewed(String bundleId) {
        // The bundle events put "view" or "click" in genus, and a click also puts the caller's
        // action in class.
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("flows")
            .kingdom("bundle_dialog")
            .phylum(bundleId)
            .genus("view")
            .build();

        taxonomyUseCase.execute(event);
    }

    public void trackBundlePopupClick(String bundleId, String action) {
        final Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("flows")
            .kingdom("bundle_dialog")
            .phylum(bundleId)
            .genus("click")
            .clazz(action)
            .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * Maps the flag to a store source label. Callers pass their end-game flag here, so true yields
     * "gameboard_store" and false yields "hamburger_store".
     */
    private static String storeSource(boolean isFromInGame) {
        if (isFromInGame) {
            return "gameboard_store";
        } else {
            return "hamburger_store";
        }
    }
}
