/*
 * Decides when to offer the bundle package as an upsell dialog, and shows that dialog. Event-bus
 * callbacks arm a persisted "should show" flag in BundlesRepository, either when the interstitial
 * count hits a configured value or when the temporary no-ads item nears its expiry. PopupManager
 * then calls onQuery and, if the answer is yes, onShowPopup. onShowPopup checks eligibility again,
 * builds the dialog text from the bundle's products and shows a two-button dialog. The dialog
 * callback tracks the choice, clears the flag and reports the dismissal. The bundle package is
 * loaded through a subscription started in the constructor, and no popup is offered until it has
 * arrived.
 */
package com.meldelix.wwf3.store.domain;

import android.app.Activity;
import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonImageDialogPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.store.domain.BundleEOSConfig;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.wwf3.user.data.UserPreferences;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.navigators.W3BundleDialogPurchaseNavigator;
import com.meldelix.wwf3.navigators.W3BundleDialogPurchaseNavigatorFactory;
import com.meldelix.wwf3.store.data.BundlesRepository;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The constructor registers this object with the event bus and the popup manager, so each instance
 * that gets built registers its own handlers.
 */
@Singleton
public class BundlePopupManager implements EventBus.IEventHandler,PopupManager.IPopupReceiver {

    /**
     * Assigned only in selectBundlePackage, so it stays null until the package lookup emits a
     * non-empty list; shouldShowPopup returns false while it is null or has no localized cost.
     */
    private com.meldelix.words2.economy.domain.Package bundlePackage;

    private BundleEOSConfig bundleEOSConfig;
    CurrencyTaxonomyHelper currencyTaxonomyHelper;
    BundlesRepository bundlesRepository;
    BundleCelebrationMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;
    W3BundleDialogPurchaseNavigatorFactory purchaseNavigatorFactory;
    /**
     * A new presenter is stored here on each onShowPopup; the callback closes whichever presenter
     * this field holds when the callback runs.
     */
    TwoButtonImageDialogPresenter dialogPresenter;
    PopupManager popupManager;
    UserPreferences userPreferences;
    private GetNamedPackagesUseCase getNamedPackagesUseCase;
    private EventBus eventBus;
    private InventoryManager inventoryManager;
    private EconomyManager economyManager;
    private AdsManager adsManager;
    private ServerTimeProvider serverTimeProvider;


    /**
     * These product texts are filled in onShowPopup only for products the bundle contains; a text
     * whose product is absent keeps its earlier value, or stays empty if it was never set.
     */
    private String adFreeDurationText = "";
    private String iapCoinText = "";
    private String swapPlusText = "";
    private String wordRadarText = "";
    private String hindsightText = "";
    private String localizedCost = " ";

    /**
     * Set true only after the dialog is actually shown and reset in the dialog callback;
     * PopupManager reads it through isShowingPopup.
     */
    boolean popupShowing = false;


    @Inject
    public BundlePopupManager(BundleEOSConfig bundleEOSConfig,
                              EconomyManager economyManager,
                              PopupManager popupManager,
                              BundlesRepository bundlesRepository,
                              GetNamedPackagesUseCase getNamedPackagesUseCase,
                              BundleCelebrationMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                              W3BundleDialogPurchaseNavigatorFactory purchaseNavigatorFactory,
                              EventBus eventBus,
                              Words2UserPreferences userPreferences,
                              CurrencyTaxonomyHelper currencyTaxonomyHelper,
                              AdsManager adsManager,
                              InventoryManager inventoryManager,
                              ServerTimeProvider serverTimeProvider) {
        this.bundleEOSConfig = bundleEOSConfig;
        this.userPreferences = userPreferences;
        this.bundleEOSConfig = bundleEOSConfig;
        this.adsManager = adsManager;

        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.bundlesRepository = bundlesRepository;
        this.economyManager = economyManager;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.purchaseNavigatorFactory = purchaseNavigatorFactory;
        this.getNamedPackagesUseCase = getNamedPackagesUseCase;
        this.eventBus = eventBus;
        this.inventoryManager = inventoryManager;
        this.serverTimeProvider = serverTimeProvider;

        // The lambda below stores the chosen package through this one-element array;
        // selectBundlePackage also copies it into the field.
        final com.meldelix.words2.economy.domain.Package[] bundlePackageTempArray = new com.meldelix.words2.economy.domain.Package[1];
        this.popupManager = popupManager;
        // Only the BUNDLE_A key is requested, and the first package in the emitted list becomes
        // the bundle.
        getNamedPackagesUseCase.buildUseCaseObservable(Arrays.asList(InventoryItemType.BUNDLE_A.getKey()))
                .subscribe(packageList -> selectBundlePackage(bundlePackageTempArray, packageList));
        registerEvents();
    }

    /**
     * An empty list leaves the current package and cost unchanged.
     */
    private void selectBundlePackage(com.meldelix.words2.economy.domain.Package[] bundlePackageTempArray, List<com.meldelix.words2.economy.domain.Package> packageList) {
        if (!ListUtils.isEmpty(packageList)) {
            bundlePackageTempArray[0] = packageList.get(0);
            bundlePackage = bundlePackageTempArray[0];
            this.localizedCost = bundlePackage.localizedCost();
        }
    }

    /**
     * The same popup id is registered for both popup events, so PopupManager can query at either
     * point; popupDismissed must be called with this same id.
     */
    public void registerEvents() {
        eventBus.registerEvent(Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN, this);
        eventBus.registerEvent(Event.Type.AFTER_PVP_MOVE_PLAYED, this);
        popupManager.registerPopupQuery("AdFreeBundleUpsellDialog", this, PopupManager.PopupEvent.AFTER_PVP_INTERSTITIAL_SHOWN);
        popupManager.registerPopupQuery("AdFreeBundleUpsellDialog", this, PopupManager.PopupEvent.AFTER_PVP_MOVE_PLAYED);
    }

    /**
     * Increments the ads-seen count first and then tests the new value. For example, with an
     * impression array of [3, 6], a count going from 2 to 3 arms the flag, while 4 does not. The
     * count is reset only when the user taps buy.
     */
    public void onInterstitialAdsDisplayed() {
        userPreferences.setAdsSeenSinceLastNoAdsCount();
        if (bundleEOSConfig.getImpressionArray().contains(userPreferences.getAdsSeenSinceLastNoAdsCount())) {
            bundlesRepository.setShouldShowBundlePopup(true);
        }
    }


    /**
     * Requires no NO_ADS item, BUNDLE_A enabled, a loaded package with a cost, and one of the two
     * eligibility paths; both paths also need the armed flag.
     */
    public boolean shouldShowPopup() {
        if (!inventoryManager.hasItem(InventoryItemType.NO_ADS) && economyManager.isProductEnabled(InventoryItemType.BUNDLE_A)) {
            if (bundlePackage == null || bundlePackage.localizedCost() == null )
                return false;

            return isAdsFreeDialogEligible() || isCooldownDialogEligible();
        }
        return false;
    }


     /**
      * The after-ad path needs shouldShowAds to be true, while the cooldown path needs it false,
      * so within one call at most one of the two paths can hold.
      */
     final boolean isAdsFreeDialogEligible() {
        return bundlesRepository.getShouldShowBundlePopup() && adsManager.shouldShowAds() && bundleEOSConfig.getAfterAdPopupDialogEnabled();
    }

    /**
     * Cooldown path: the armed flag, no paid SKU (permanent no-ads), a temporary ad-free period
     * active (ads off without it), and the cooldown dialog switched on in config.
     */
    private boolean isCooldownDialogEligible() {
        return bundlesRepository.getShouldShowBundlePopup() && !adsManager.hasPermanentNoAds() && !adsManager.shouldShowAds() && bundleEOSConfig.getCooldownPopupDialogEnabled();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case AFTER_PVP_INTERSTITIAL_SHOWN:
                onInterstitialAdsDisplayed();
                break;
            case AFTER_PVP_MOVE_PLAYED:
                // The cooldown check runs only while ads are off, which is when a temporary
                // ad-free period would be active.
                if (!adsManager.shouldShowAds()) {
                    // Treated as seconds: it is multiplied by 1000 before being compared with
                    // millisecond times below.
                    long daysInSecondsCooldown = bundleEOSConfig.getNumOfDayInSecondsCooldown();
                    long timeBetweenCooldown = bundleEOSConfig.getNumOfSecondsBetweenCooldown()*1000L;
                    // Without an expiry on the temporary no-ads item, nothing is armed on this
                    // event.
                    if (bundlesRepository != null && inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry() != null) {
                        long lastToastShown = bundlesRepository.getLastTimeCooldownPopupShown();
                        // never shown before: only show once the temporary ad-free period is close to expiring
                        if (lastToastShown == 0L) {
                            // Example: a window of 86,400 s becomes 86,400,000 ms; if the expiry
                            // is 10 hours away, that is 36,000,000 ms, which is below the window,
                            // so the flag is armed.
                            if (inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry().getTime() - serverTimeProvider.getClientServerAdjustedTime() < daysInSecondsCooldown*1000L) {
                                bundlesRepository.setShouldShowBundlePopup(true);
                            }
                        } else if (serverTimeProvider.getClientServerAdjustedTime() > (lastToastShown + timeBetweenCooldown)) {
                            bundlesRepository.setShouldShowBundlePopup(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowPopup(String popupId, final Context context) {
        // Eligibility is checked again here because state can change between onQuery and this
        // call.
        if (shouldShowPopup()) {
            if (isCooldownDialogEligible()) {
                // Recording the show time now makes the next cooldown interval count from this
                // showing.
                setLastPopupShownTime(serverTimeProvider.getClientServerAdjustedTime());
            }

            if (bundlePackage == null || bundlePackage.localizedCost() == null) {
                return;
            }

            if (isCooldownDialogEligible()) {
                setLastPopupShownTime(serverTimeProvider.getClientServerAdjustedTime());
            }

            dialogPresenter = new TwoButtonImageDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
                @Override
                public void onComplete(final Boolean success) {
                    // True means the buy button was pressed.
                    if (success) {
                        // The tracking label reflects which path is eligible when the button is
                        // clicked, not when the dialog was shown.
                        currencyTaxonomyHelper.trackBundlePopupClick(isAdsFreeDialogEligible()?"after_ad":"bundle_expiring", "buy");
                        // Resetting to 0 sends the next move-played check back into the
                        // near-expiry branch.
                        setLastPopupShownTime(0L);
                        userPreferences.resetAdsSeenSinceLastNoAdsCount();
                        // The passed context must be a Words2UXBaseActivity, or this cast throws.
                        W3BundleDialogPurchaseNavigator purchaseFlowNavigator = purchaseNavigatorFactory.create((Words2UXBaseActivity) context, mysteryBoxNavigatorFactory.create((Words2UXBaseActivity) context));
                        purchaseFlowNavigator.execute(PurchaseFlowNavigator.PurchaseFlowData.builder()
                                .setToPurchase(bundlePackage)
                                .setShowMiniStore(false)
                                .setMiniStoreItemType(null)
                                .setStoreViewContext(null)
                                .build());
                    }
                    else {
                        currencyTaxonomyHelper.trackBundlePopupClick(isAdsFreeDialogEligible()?"after_ad":"bundle_expiring","cancel");
                    }
                    // These steps run for both buy and cancel: the flag is cleared, the dialog is
                    // marked hidden, PopupManager is told of the dismissal, and the presenter is
                    // closed.
                    bundlesRepository.setShouldShowBundlePopup(false);
                    popupShowing = false;
                    popupManager.popupDismissed("AdFreeBundleUpsellDialog");
                    dialogPresenter.close();
                }
            });

            // The dialog is shown on the application's current activity; the passed context is
            // used for strings and for the purchase navigator.
            Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
            String stringTitle = isAdsFreeDialogEligible()?context.getString(R.string.ads_free_bundle_dialog_title):context.getString(R.string.cooldown_bundle_dialog_title);
            for (Product product : bundlePackage.products()) {
                if (product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
                    // The NO_ADS_TEMP quantity is treated as seconds and converted to milliseconds
                    // for the duration text.
                    String remainingTime = Localize.createLocalizedAbbreviatedTime(context, product.quantity()*1000L);
                    adFreeDurationText = context.getString(InventoryItemType.NO_ADS_TEMP.getStoreDisplayNameResource(), remainingTime);
                }
                else if (product.productIdentifier().equals(InventoryItemType.IAP_COIN.getKey())) {
                    iapCoinText = context.getString(InventoryItemType.IAP_COIN.getStoreDisplayNameResource(), product.quantity());
                }
                else if (product.productIdentifier().equals(InventoryItemType.WORD_RADAR.getKey())) {
                    wordRadarText = context.getString(InventoryItemType.WORD_RADAR.getStoreDisplayNameResource(), product.quantity());
                }
                else if (product.productIdentifier().equals(InventoryItemType.SWAP_PLUS.getKey())) {
                    swapPlusText = context.getString(InventoryItemType.SWAP_PLUS.getStoreDisplayNameResource(), product.quantity());
                }
                else if (product.productIdentifier().equals(InventoryItemType.HINDSIGHT.getKey())) {
                    hindsightText = context.getString(InventoryItemType.HINDSIGHT.getStoreDisplayNameResource(), product.quantity());
                }
            }

            // The body lists the ad-free duration, then the description text, hindsight, swap
            // plus, word radar, and finally the coin text after the "and" string.
            String stringBody= adFreeDurationText + context.getString(R.string.receive_for_bundle_description) + " " + hindsightText + ", " + swapPlusText + ", " + wordRadarText + ", " + context.getString(R.string.and_for_bundle_description) + " " + iapCoinText + ".";

            // On the cooldown path the remaining time is put in front of the body; if neither path
            // holds, the body is null.
            if (!isAdsFreeDialogEligible()) {
                if (isCooldownDialogEligible()) {
                    long diff = inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry().getTime() - serverTimeProvider.getClientServerAdjustedTime();
                    String timeLocalized;
                    // Any remainder under one day (86,400,000 ms) shows the fixed "one day left"
                    // string; for example, 36 hours (129,600,000 ms) goes to the rounded-up
                    // abbreviated time instead.
                    if (diff < 86400000L)
                        timeLocalized = context.getString(R.string.one_day_left);
                    else
                        timeLocalized = Localize.createLocalizedAbbreviatedTimeRoundedUp(context, false, diff);
                    // The time is wrapped in an HTML font tag inside the formatted description
                    // string.
                    stringBody = context.getString(R.string.cooldown_bundle_description_addition, "<font color='#f6531c'>" + timeLocalized + "</font>") + stringBody;
                } else {
                    stringBody = null;
                }
            }

            // The buy label is the buy string followed by a space and the package's localized
            // cost.
            dialogPresenter.setTitle(stringTitle, stringBody , context.getResources().getString(R.string.store_button_buy) + " " + bundlePackage.localizedCost(), context.getString(R.string.ads_free_bundle_cancel_text));
            // If there is no current activity, or it is finishing, nothing is shown or tracked,
            // popupShowing stays false and the flag stays armed.
            if (currentActivity != null && !currentActivity.isFinishing()) {
                dialogPresenter.show(currentActivity);
                currencyTaxonomyHelper.trackBundlePopupViewed(isAdsFreeDialogEligible()?"after_ad":"bundle_expiring");
                popupShowing = true;
            }
        }

    }

    @Override
    public PopupManager.QueryState onQuery(final String popupId) {
            // The answer is exactly the result of shouldShowPopup.
            if (shouldShowPopup()) {
                return PopupManager.QueryState.WANT_TO_SHOW;
            } else {
                return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            }
    }

    @Override
    public boolean isShowingPopup() {
        return popupShowing;
    }


    /**
     * A value of 0 is read by the move-played check as "never shown".
     */
    public void setLastPopupShownTime(long serverTime) {
        bundlesRepository.setLastTimeCooldownPopupShown(serverTime);
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

}
