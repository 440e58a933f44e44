/*
 * Builds and runs the in-app store screen. onCreate asks the injected store manager for price
 * texts, adds a no-ads card and a hindsight card to the StoreFragment only when their prices are
 * available, and finishes at once when none is known. Clicks on the cards come back through the
 * StoreFragmentListener callbacks, which start a purchase or a watch-to-earn ad, and results
 * arrive later as bus events in onEventDispatched. On tablets the left edge of the store layout is
 * measured after layout and again on rotation, and dispatchTouchEvent closes the screen on a press
 * left of that edge.
 */
package com.meldelix.words2.ui.storeold;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economyold.Words2MecoItem;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.events.WTEAdEvent;
import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2StoreActivity extends Words2UXBaseActivity implements View.OnClickListener, EventBus.IEventHandler, StoreFragment.StoreFragmentListener {

    /**
     * Intent extra key for an int; any non-zero value makes the no-ads card the featured one,
     * while 0 (also the default when the extra is absent) features the hindsight card instead.
     */
    public static final String ITEM_TO_FEATURE = "ITEM_TO_FEATURE";
    /**
     * Intent extra key for a boolean read at the end of onCreate; when true, a configuration
     * change on a large tablet closes the store instead of measuring its edge again.
     */
    public static final String LAUNCH_FROM_GAME = "LAUNCH_FROM_GAME";

    private HeaderWithBack mHeader;
    /**
     * Set from LAUNCH_FROM_GAME and read only in onConfigurationChanged.
     */
    private boolean mLaunchedFromGame = false;

    /**
     * Both manager fields are filled by the component injection in onCreate, so nothing may use
     * them before that call.
     */
    @Inject
    Words2StoreManager storeManager;
    @Inject
    Words2Watch2EarnManager watch2EarnManager;

    /**
     * Taken from the layout's fragment container in onCreate; the cast assumes the layout always
     * places a StoreFragment there.
     */
    StoreFragment mStoreFragment;

    // Keep track of the left edge of the store UI so clicking outside it can be interpreted as backout.
    static int storeLeftEdge = 0;
    /**
     * Assigned only on tablets and left null otherwise.
     */
    View storeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the storeManager calls below, which would otherwise hit a
        // null field.
        W2ComponentProvider.get().inject(this);
        setContentView(R.layout.activity_words2store);

        // header
        mHeader = (HeaderWithBack) findViewById(R.id.header_store);
        mHeader.setTitle(getString(R.string.store_title));
        mHeader.setCloseButtonVisible(View.GONE);
        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setOnClickListener(this);

        // setListener routes the fragment's card clicks back to the StoreFragmentListener methods
        // of this activity.
        mStoreFragment = (StoreFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        mStoreFragment.setListener(this);

        Words2ZTrackHelper.getInstance().countStoreViewed();
        Intent i = getIntent();
        // Example: an intent without the extra gives 0, so the no-ads card is added unfeatured (0
        // != 0 is false) and the hindsight card featured (0 == 0 is true).
        int itemToFeature = i.getIntExtra(ITEM_TO_FEATURE, 0);

        // Tablets get the larger card icons.
        boolean shouldShowLargeAddCardText = Words2Application.getInstance().isTablet();

        // A null price text means the product is not shown; it decides both whether the no-ads
        // card appears and whether the screen closes below.
        String noAdsPriceText = this.storeManager.getPriceText(this, Words2MecoItem.NO_ADS_IAP);

        // At least buy purchase needs text to be displayed.
        boolean shouldDisplayPurchases = noAdsPriceText != null;

        // If at least one is enabled, show the entire pack.
        if (shouldDisplayPurchases) {
            // The three arrays are index-aligned, one slot per purchase option: product id, label
            // resource and displayed text.
            String[] skuIds = new String[]{"wwf2_no_more_ads"};
            int[] nameResIds = new int[]{R.string.no_ads_title};
            String[] nameText = new String[]{noAdsPriceText};
            mStoreFragment.addStoreEntry(shouldShowLargeAddCardText ? R.drawable.icon_store_noads_big : R.drawable.icon_store_noads, // img resource.
                    R.string.no_ads_title, // title.
                    R.string.no_ads_subtext, // description.
                    0, // unlock text.
                    skuIds,
                    nameResIds,
                    nameText,
                    itemToFeature != 0,
                    this);
        }

        // Both stay null while the hindsight feature is off, which hides that card and counts as
        // "no price" in the exit check below.
        String hindsightPackPriceText = null;
        String valuePriceText = null;

        if (Words2Config.isHindsightFeatureEnabled()) {

           hindsightPackPriceText = this.storeManager.getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_STARTER_PACK);
           valuePriceText = this.storeManager.getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_VALUE_PACK);
        }

        // At least buy purchase needs text to be displayed.
        boolean shouldDisplayHindsights = hindsightPackPriceText != null && valuePriceText != null;

        // If at least one is enabled, show the entire pack.
        if (shouldDisplayHindsights) {
            // The third option is the watch-to-earn entry; its id "hindsight_wte" is what
            // loadBannerAds and the WTE_COMPLETE handler use to change that option later, and its
            // text is the free label rather than a price.
            String[] skuIds = new String[]{"wwf2_hindsight_starter_pack", "wwf2_hindsight_value_pack", "hindsight_wte"};
            int[] nameResIds = new int[]{R.string.store_item_hindsights_buy_100, R.string.store_item_hindsights_buy_500, R.string.store_item_hindsights_wte};
            String[] nameText = new String[]{hindsightPackPriceText, valuePriceText, getResources().getString(R.string.store_item_free)};
            mStoreFragment.addStoreEntry(shouldShowLargeAddCardText ? R.drawable.icon_store_hindsight_big : R.drawable.icon_store_hindsight,  // img resource.
                    R.string.store_item_hindsights_title,  // title.
                    R.string.store_item_hindsights_body, // description.
                    R.string.store_item_numofhindsights, // unlock text.
                    skuIds,
                    nameResIds,
                    nameText,
                    itemToFeature == 0,
                    this);
        }

        // If no price is available at all, exit.
        if (noAdsPriceText == null && hindsightPackPriceText == null && valuePriceText == null) {
            // Reached only when all three prices are null; for example, a missing no-ads price
            // with both hindsight prices present still shows the hindsight card. finish() does not
            // return from onCreate, so the steps below still run.
            finish();
            overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right); // release
        }

        // The handlers below act only on the no-ads item for purchase events and on the two
        // hindsight ad types for WTE_COMPLETE.
        Event.Type eventsDesired[] = {Event.Type.PURCHASE_FINISHED, Event.Type.PURCHASE_PENDING, Event.Type.WTE_COMPLETE};
        EventBus.getInstance().registerEvent(eventsDesired, this);

        if (Words2Application.getInstance().isTablet()) {
            storeLayout = findViewById(R.id.layout_store);
            // The layout's width is not known until it has been measured, so the edge is computed
            // in a one-shot global layout listener.
            storeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Example: a 1280-pixel-wide display with an 800-pixel store layout gives
                    // storeLeftEdge 480, so presses at x below 480 close the store.
                    storeLeftEdge = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) -
                            storeLayout.getWidth();
                    // Removing the listener limits the measurement to the first layout pass.
                    UIUtils.removeOnGlobalLayoutListener(storeLayout.getViewTreeObserver(), this);
                }
            });
        }

        mLaunchedFromGame = i.getBooleanExtra(LAUNCH_FROM_GAME, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counted on every stop, so moving the app to the background counts as a close too.
        Words2ZTrackHelper.getInstance().countStoreClosed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Small tablets and phones keep the store open and the previously measured edge on
        // rotation.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            if (mLaunchedFromGame) { // Might be wrong at this point, screen reorienttation can affect dimensions.
                onBackPressed();
                overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right);
            } else {
                // storeLayout is assigned only on tablets, and this branch is reached only when
                // isTablet() is true. The edge is measured again once the layout for the new
                // orientation is done.
                storeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        storeLeftEdge = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) -
                                storeLayout.getWidth();
                        UIUtils.removeOnGlobalLayoutListener(storeLayout.getViewTreeObserver(), this);
                    }
                });
            }
        }
    }

    /**
     * No fragment is created here because the store fragment comes from the layout.
     */
    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The header's single listener receives both the back and close buttons, and both close
        // the store with the same tracking label.
        switch (v.getId()) {
            case R.id.button_headerwithback_back:
            case R.id.button_headerwithback_close: {
                Words2ZTrackHelper.getInstance().countRemoveAdsStoreUserAction("close_clicked");
                finish();
                overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right); // release
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Every back action gets the slide-out transition, including those started by the
        // outside-press and rotation paths, which then set it a second time.
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right); // release
    }

    /**
     * Dismiss the store activity if the tap is outside of the store fragment's bounds.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event always reaches the children first, so a press left of the edge still goes to
        // whatever view lies there before the store closes.
        super.dispatchTouchEvent(ev);  // Send all the events to the children.
        // Only react to the DOWN action to avoid accidentally dispatching two actions.
        // Close the store if tapped left of the store layout.
        if (ev.getAction() == MotionEvent.ACTION_DOWN &&
                ev.getX() < storeLeftEdge) {
            // Example: with storeLeftEdge 480, a press at x 100 closes the store and returns true;
            // while storeLeftEdge is still 0, as when it has not been measured, no press at x of 0
            // or more triggers this.
            onBackPressed();
            if (Words2Application.getInstance().isTablet()) {
                overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right); // release
            }
            return true;
        }
        // The result of super.dispatchTouchEvent is discarded, so false is returned even when a
        // child consumed the event.
        return false;
    }

    @Override
    public void onStoreNoAdsIAPBuyClicked() {
        // The purchase starts only while ads are being shown; otherwise the error is reported and
        // a PURCHASE_FINISHED for the no-ads item is dispatched, which sends this activity's own
        // handler down the finished path.
        if (Words2Application.getInstance().shouldShowAds()) {
            this.storeManager.attemptToPurchaseIAP(Words2MecoItem.NO_ADS_IAP);
        } else {
            Words2Application.getInstance().caughtException(new Exception("Tried to buy ads when not seeing ads"));
            EventBus.getInstance().dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_FINISHED, Words2MecoItem.NO_ADS_IAP));
        }

        // Counted whether or not a purchase was started.
        Words2ZTrackHelper.getInstance().countRemoveAdsStoreUserAction("buy_clicked");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the economy manager, fetched from the component on each call
        // rather than injected; super is not called.
        W2ComponentProvider.get().provideWords2EconomyManager().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventDispatched(Event e) {
        // A PurchaseEvent for any item other than NO_ADS_IAP is ignored.
        if (e instanceof PurchaseEvent) {
            PurchaseEvent evt = (PurchaseEvent) e;
            switch (evt.mecoItem) {
                case NO_ADS_IAP: {
                    switch (e.getEventType()) {
                        case PURCHASE_PENDING: {
                            // A pending purchase closes the store at once; the isDestroyed check
                            // keeps an already torn-down activity from being finished again.
                            if (!isDestroyed()) {
                                finish();
                                overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right); // release
                            }
                        }
                        break;
                        case PURCHASE_FINISHED: {
                            handleNoAdsPurchaseFinished();
                        }
                        break;
                        default: {
                        }
                        break;
                    }
                }
                break;
                default:
                    break;
            }

        } else if (e instanceof WTEAdEvent) {
            final WTEAdEvent wteEvent = (WTEAdEvent) e;
            switch (wteEvent.getEventType()) {
                case WTE_COMPLETE: {
                    // Only completions of the store and toaster hindsight ads are handled; other
                    // ad types are ignored.
                    if ((wteEvent.getWTEAdType() == Words2Watch2EarnManager.Watch2EarnType.HINDSIGHT_STORE) ||
                            (wteEvent.getWTEAdType() == Words2Watch2EarnManager.Watch2EarnType.HINDSIGHT_TOASTER)) {
                        // runOnUiThread makes the fragment update happen on the UI thread,
                        // whichever thread dispatched the event.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clears the pending state set when the ad was requested in
                                // onStoreHindsightWTEClicked.
                                loadBannerAds(false);
                                // The manager's answer on whether another watch-to-earn ad is
                                // allowed enables or disables the option.
                                boolean showWTEElseWhere =
                                        watch2EarnManager.shouldAllowForW2E(wteEvent.getWTEAdType());
                                if (mStoreFragment != null && mStoreFragment.isAdded()) {
                                    mStoreFragment.setPurchaseOptionEnabled(
                                            "hindsight_wte", showWTEElseWhere);
                                }
                            }
                        });
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets the pending state of the "hindsight_wte" option: true when an ad is requested, false on
     * WTE_COMPLETE; the isAdded check skips the call when the fragment is not attached.
     */
    private void loadBannerAds(boolean pendingState) {
        if (mStoreFragment != null && mStoreFragment.isAdded()) {
            mStoreFragment.setPurchaseOptionToPendingState("hindsight_wte", pendingState);
        }
    }

    // --------------------------------------------------------------------------------------------
    // StoreFragment.StoreFragmentListener
    // --------------------------------------------------------------------------------------------
    @Override
    public void onStoreHindsightStarterPackBuyClicked() {
        // The price text is looked up again here only so that it can be logged with the click.
        String priceText = this.storeManager.getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_STARTER_PACK);
        Words2ZTrackHelper.getInstance().countHindsightBuyNow("click", priceText);
        this.storeManager.attemptToPurchaseIAP(Words2MecoItem.HINDSIGHT_IAP_STARTER_PACK);
    }

    @Override
    public void onStoreHindsightSmallPackBuyClicked() {
        // Follows the starter-pack flow for the small pack, which onCreate never places among the
        // card's options.
        String priceText = this.storeManager.getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_SMALL_PACK);
        Words2ZTrackHelper.getInstance().countHindsightBuyNow("click", priceText);
        this.storeManager.attemptToPurchaseIAP(Words2MecoItem.HINDSIGHT_IAP_SMALL_PACK);
    }

    @Override
    public void onStoreHindsightValuePackBuyClicked() {
        String priceText = this.storeManager.getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_VALUE_PACK);
        Words2ZTrackHelper.getInstance().countHindsightBuyNow("click", priceText);
        this.storeManager.attemptToPurchaseIAP(Words2MecoItem.HINDSIGHT_IAP_VALUE_PACK);
    }

    @Override
    public void onStoreHindsightWTEClicked() {
        Words2ZTrackHelper.getInstance().countHindsightWTE();
        // Tagging the ad HINDSIGHT_STORE lets its WTE_COMPLETE event pass the type check in
        // onEventDispatched.
        this.watch2EarnManager.showAd(Words2Watch2EarnManager.Watch2EarnType.HINDSIGHT_STORE);
        // Marks the option pending until that completion arrives.
        loadBannerAds(true);
    }
}
