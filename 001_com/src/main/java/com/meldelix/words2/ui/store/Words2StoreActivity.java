/*
 * Runs the in-app store screen: it fills a StoreFragment with a no-ads entry and, when the
 * hindsight feature is on, a hindsight entry with two paid packs and a free watch-to-earn option.
 * The screen closes itself when the no-ads price and both hindsight prices are all missing. Clicks
 * come back through the StoreFragmentListener callbacks, which start purchases or ads through the
 * application's managers. Results arrive as event-bus events that either close the screen or
 * update the watch-to-earn option. On tablets, the screen strip to the left of the store layout is
 * measured, and a touch there acts as back.
 */
package com.meldelix.words2.ui.store;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.Words2MecoItem;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.events.WTEAdEvent;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager.Watch2EarnType;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.store.StoreFragment.StoreFragmentListener;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2StoreActivity extends Words2UXBaseActivity implements View.OnClickListener, EventBus.IEventHandler, StoreFragmentListener
{
    private HeaderWithBack mHeader;
    StoreFragment mFragment;
    View mLayout;
    /**
     * Static, so a value measured on a tablet stays for later instances; while it is 0, the test
     * in dispatchTouchEvent passes only for negative x.
     */
    static int sidebarWidth = 0;
    private boolean mStartedFromGame = false;
    
    /**
     * Returns null because the fragment comes from the layout (looked up by id below), not from
     * this factory.
     */
    protected Words2UXBaseFragment newFragment()
    {
        return null;
    }
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_words2store);
        mHeader = (HeaderWithBack)findViewById(R.id.header_store);
        mHeader.setTitle(getString(R.string.store_title));
        mHeader.setCloseButtonVisible(View.GONE);
        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setOnClickListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The cast assumes the layout's R.id.fragment holds a StoreFragment; setListener routes
        // its buy and watch-to-earn clicks to this activity's callbacks.
        mFragment = (StoreFragment)fragmentManager.findFragmentById(R.id.fragment);
        mFragment.setListener(this);

        Words2ZTrackHelper.getInstance().countStoreViewed();

        Intent intent = getIntent();
        // Missing extra gives 0, which features the hindsight entry (last argument
        // itemToFeature==0); any nonzero value features the no-ads entry instead.
        int itemToFeature = intent.getIntExtra("ITEM_TO_FEATURE", 0);
        boolean isTablet = Words2Application.getInstance().isTablet();
        String priceStringNoAds = Words2Application.getInstance().getStoreManager().getPriceText(this, Words2MecoItem.NO_ADS_IAP);
        // A null price means the item can't be offered, so the no-ads entry is skipped.
        if (priceStringNoAds != null)
        {
            // The three arrays are parallel: index i of skus, label ids and prices describes one
            // purchase option in the entry.
            String[] skuArray = { "wwf2_no_more_ads" };
            int[] strings = { R.string.no_ads_title };
            String[] prices = { priceStringNoAds };
            int imgResId = isTablet ? R.drawable.icon_store_noads_big : R.drawable.icon_store_noads;
            mFragment.addStoreEntry(imgResId, R.string.no_ads_title, R.string.no_ads_subtext, 0, skuArray, strings, prices, itemToFeature != 0, this);
        }

        String priceStringHindsightStarterPack = null, priceStringHindsightValuePack = null;

        if (Words2Config.isHindsightFeatureEnabled()) {
            priceStringHindsightStarterPack = Words2Application.getInstance().getStoreManager().getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_STARTER_PACK);
            priceStringHindsightValuePack = Words2Application.getInstance().getStoreManager().getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_VALUE_PACK);
            // Both pack prices are needed; if either is null, no hindsight entry is added at all.
            if (priceStringHindsightStarterPack != null && priceStringHindsightValuePack != null) {
                // The "hindsight_wte" sku is the id that setHindsightWtePending and the
                // WTE_COMPLETE handler use to find this option again.
                String[] skuArray = { "wwf2_hindsight_starter_pack", "wwf2_hindsight_value_pack", "hindsight_wte" };
                int[] strings = { R.string.store_item_hindsights_buy_100, R.string.store_item_hindsights_buy_500, R.string.store_item_hindsights_wte };
	            String[] prices = { priceStringHindsightStarterPack, priceStringHindsightValuePack, getResources().getString(R.string.store_item_free) };
                int imgResId = isTablet ? R.drawable.icon_store_hindsight_big : R.drawable.icon_store_hindsight;
                mFragment.addStoreEntry(imgResId, R.string.store_item_hindsights_title, R.string.store_item_hindsights_body, R.string.store_item_numofhindsights, skuArray, strings, prices, itemToFeature==0, this);
            }
        }

        // With hindsight disabled, both hindsight prices stay null, so a missing no-ads price
        // alone closes the screen.
        if (priceStringNoAds == null && priceStringHindsightStarterPack == null && priceStringHindsightValuePack == null) {
            this.finish();
            overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right);
        }

        // These three types are the ones onEventDispatched reacts to.
        Event.Type[] eventTypes = { Event.Type.PURCHASE_FINISHED, Event.Type.PURCHASE_PENDING, Event.Type.WTE_COMPLETE }; 
        EventBus.getInstance().registerEvent(eventTypes, this);
        if (Words2Application.getInstance().isTablet())
        {
            mLayout = findViewById(R.id.layout_store);
            mLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener(){
                @Override
                public final void onGlobalLayout() {
                    // The strip left of the store layout becomes the tap-to-close area, e.g.
                    // display 1280 minus layout 800 gives 480, so touches with x below 480 go
                    // back. The listener removes itself so this runs once per layout.
                    sidebarWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - mLayout.getWidth();
                    
                    // remove layout listener
                    UIUtils.removeOnGlobalLayoutListener(mLayout.getViewTreeObserver(), this);
                }
            });
        }
        // Read last; onConfigurationChanged uses it to decide between leaving and re-measuring.
        mStartedFromGame = intent.getBooleanExtra("LAUNCH_FROM_GAME", false);
    }

    public void onStop(){
        super.onStop();
        Words2ZTrackHelper.getInstance().countStoreClosed();
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Only on large tablets: if opened from a game the store is left; otherwise the sidebar is
        // measured again after the new layout, since the layout width changes.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            if (mStartedFromGame) {
                onBackPressed();
                overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right);
            }
            else {
                mLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener(){
                    @Override
                    public final void onGlobalLayout() {
                        sidebarWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - mLayout.getWidth();
                        UIUtils.removeOnGlobalLayoutListener(mLayout.getViewTreeObserver(), this);
                    }
                });
            }
        }
    }
    
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.button_headerwithback_back || id == R.id.button_headerwithback_close) {
            // The back and close ids of the header both count as a close_clicked action.
            Words2ZTrackHelper.getInstance().countRemoveAdsStoreUserAction("close_clicked");
            this.finish();
            overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right);
        }
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The event is always passed to the views first. The return value ignores whether they
        // consumed it: it is true only for an ACTION_DOWN inside the sidebar, which also triggers
        // back.
        super.dispatchTouchEvent(ev);
        boolean isActivated = false;
        
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getX() < sidebarWidth)
            {
                onBackPressed();
                isActivated = true;
                if (Words2Application.getInstance().isTablet())
                {
                    // Sets the same slide-out transition onBackPressed already applied.
                    overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right);
                }
            }
        }
        
        return isActivated;
    }

    @Override
    public void onStoreNoAdsIAPBuyClicked() {
        // When ads are already off, buying is blocked. The attempt is reported as an exception,
        // and a PURCHASE_FINISHED for NO_ADS_IAP is dispatched so listeners, this activity
        // included, act as if the purchase completed.
        if (Words2Application.getInstance().shouldShowAds()) {
            Words2Application.getInstance().getStoreManager().attemptToPurchaseIAP(Words2MecoItem.NO_ADS_IAP);
        }
        else {
            Words2Application.getInstance().caughtException(new Exception("Tried to buy ads when not seeing ads"));
            EventBus.getInstance().dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_FINISHED, Words2MecoItem.NO_ADS_IAP));
        }
        Words2ZTrackHelper.getInstance().countRemoveAdsStoreUserAction("buy_clicked");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        Words2Application.getInstance().getEconomyManager().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventDispatched(Event e) {
        if (e instanceof PurchaseEvent) {
            PurchaseEvent pe = (PurchaseEvent) e;
            // Only NO_ADS_IAP events are acted on; purchase events for hindsight packs fall
            // through unhandled here.
            switch (pe.item) {
                case NO_ADS_IAP: {
                    switch (e.getEventType()) {
                        case PURCHASE_PENDING:
                            // Pending closes the store, guarded so finish and the transition
                            // aren't called on an already destroyed activity.
                            if (!this.isDestroyed()) {
                                finish();
                                overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right);
                            }
                            break;
                        case PURCHASE_FINISHED:
                            handleNoAdsPurchaseFinished();
                            break;
                    }
                } break;
            }
        } else if (e instanceof WTEAdEvent) {
            WTEAdEvent we = (WTEAdEvent) e;
            switch (we.getEventType()) {
                case WTE_COMPLETE:
                    // Only hindsight watch-to-earn completions matter. The fragment update is
                    // posted to the UI thread, and the option is re-enabled or disabled based on
                    // whether the ad manager still allows that type.
                    if (we.getWTEAdType() == Watch2EarnType.HINDSIGHT_STORE || we.getWTEAdType() == Watch2EarnType.HINDSIGHT_TOASTER) {
                        runOnUiThread(new Runnable(){
                            public final void run() {
                                Words2StoreActivity.this.setHindsightWtePending(false);
                                if (mFragment != null && mFragment.isAdded()) {
                                    mFragment.setPurchaseOptionEnabled("hindsight_wte", Words2Watch2EarnManager.getInstance().shouldAllowForW2E(we.getWTEAdType()));
                                }
                            }
                        });
                    }
            }
        }
    }

    /**
     * Does nothing when the fragment is missing or not attached, so events arriving outside that
     * window are dropped.
     */
    final void setHindsightWtePending(boolean pending) {
        if (mFragment != null && mFragment.isAdded()) {
            mFragment.setPurchaseOptionToPendingState("hindsight_wte", pending);
        }
    }

    @Override
    public void onStoreHindsightStarterPackBuyClicked() {
        String priceString = Words2Application.getInstance().getStoreManager().getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_STARTER_PACK);
        // The current price string is logged with the click before the purchase attempt starts.
        Words2ZTrackHelper.getInstance().countHindsightBuyNow("click", priceString);
        Words2Application.getInstance().getStoreManager().attemptToPurchaseIAP(Words2MecoItem.HINDSIGHT_IAP_STARTER_PACK);
    }

    @Override
    public void onStoreHindsightSmallPackBuyClicked() {
        // Same flow as the other packs, for the small pack, which this screen does not add as an
        // entry itself.
        String priceString = Words2Application.getInstance().getStoreManager().getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_SMALL_PACK);
        Words2ZTrackHelper.getInstance().countHindsightBuyNow("click", priceString);
        Words2Application.getInstance().getStoreManager().attemptToPurchaseIAP(Words2MecoItem.HINDSIGHT_IAP_SMALL_PACK);
    }

    @Override
    public void onStoreHindsightValuePackBuyClicked() {
        String priceString = Words2Application.getInstance().getStoreManager().getPriceText(this, Words2MecoItem.HINDSIGHT_IAP_VALUE_PACK);
        Words2ZTrackHelper.getInstance().countHindsightBuyNow("click", priceString);
        Words2Application.getInstance().getStoreManager().attemptToPurchaseIAP(Words2MecoItem.HINDSIGHT_IAP_VALUE_PACK);
    }

    @Override
    public void onStoreHindsightWTEClicked() {
        Words2ZTrackHelper.getInstance().countHindsightWTE();
        Words2Watch2EarnManager.getInstance().showAd(Watch2EarnType.HINDSIGHT_STORE);
        // Marked pending after the ad is requested; the WTE_COMPLETE event clears it.
        setHindsightWtePending(true);
    }
}
