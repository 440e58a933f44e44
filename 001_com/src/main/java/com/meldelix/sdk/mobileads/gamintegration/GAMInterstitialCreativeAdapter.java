/*
 * Loads a Google Ad Manager interstitial for one line item and passes its load, show, click and
 * close events to the creative adapter delegate. loadAd stores the context, then either hands off
 * to a BiddingController when prebid is enabled or builds a request with no bids and loads at
 * once. loadAdForBidding instead builds the request from bid key-values, and both paths end in
 * load(). The loaded ad lives in mAdManagerInterstitialAd, which showDirectAd, the revenue getters
 * and destroyAd all read. Load failure, show failure, dismissal and destroyAd each set it back to
 * null.
 */
package com.meldelix.sdk.mobileads.gamintegration;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.GamInterstitialPaidEventListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.amazon.MeldelixGAMAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Locale;
import java.util.Map;

/**
 * Shares the request building, line item content, delegate and revenue state of
 * BaseGAMCreativeAdapter, and adds the interstitial load and show flow.
 */
public class GAMInterstitialCreativeAdapter extends BaseGAMCreativeAdapter {

    public static final String LOG_TAG = "GAMInterstitialCreativeAdapter";

    // The interstitial ad instance.
    public AdManagerInterstitialAd mAdManagerInterstitialAd;
    /**
     * A new controller is created on each loadAd call when prebid is enabled.
     */
    private BiddingController mBiddingController;
    /**
     * Set by loadAd, then used by load, by the bid fetcher and by showDirectAd, which casts it to
     * Activity, so the caller must pass an Activity.
     */
    private Context mContext;
    /**
     * load() reads this field, so it must be assigned just before each load call.
     */
    private AdManagerAdRequest mGAMRequest;

    public GAMInterstitialCreativeAdapter(LineItem line, CreativeAdapterDelegate delegate, AdReportService reportService) {
        super(line, delegate, reportService);
    }

    /**
     * Drops the reference to any earlier ad so a fresh load starts empty; initializeAd uses it
     * too.
     */
    private void initializeGAMInterstitial() {
        AdLog.d(LOG_TAG, "initializeGAMInterstitial");
        if (mAdManagerInterstitialAd != null) {
            mAdManagerInterstitialAd = null;
        }
    }

    /**
     * Direct path with no bid key-values: clear the old ad, build the request, load.
     */
    private void internalLoadAd() {
        AdLog.d(LOG_TAG, "internalLoadAd");
        initializeGAMInterstitial();
        mGAMRequest = createGAMRequest(null);
        load();
    }

    /**
     * The ad unit id comes from mContent.getVic(). The callbacks fire later, so mContext and
     * mGAMRequest must already be set when this runs.
     */
    private void load() {
        AdManagerInterstitialAd.load(
            mContext, mContent.getVic(), mGAMRequest,
            new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                    mAdManagerInterstitialAd = interstitialAd;

                    // Any Throwable from building or registering the paid-event listener is only
                    // logged, so the load is still reported as a success.
                    try {
                        mAdManagerInterstitialAd.setOnPaidEventListener(new GamInterstitialPaidEventListener(GAMInterstitialCreativeAdapter.this));
                    } catch (Throwable e) {
                        AdLog.e(LOG_TAG, "Failed to invoke setOnPaidEventListener, e=" + e.getMessage());
                    }

                    // The full-screen callback is attached before the delegate hears of the load,
                    // so the events of a show started right away are not lost.
                    mAdManagerInterstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                AdLog.d(LOG_TAG, "onAdDismissedFullScreenContent");
                                // Clearing the reference means a used interstitial can't be shown
                                // twice, and the revenue getters return null from now on.
                                mAdManagerInterstitialAd = null;
                                if (mDelegate != null) {
                                    mDelegate.onDirectAdClosed(GAMInterstitialCreativeAdapter.this);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                AdLog.e(LOG_TAG, "onAdFailedToShowFullScreenContent, error code = " + adError.getCode());
                                mAdManagerInterstitialAd = null;
                                if (mDelegate != null) {
                                    mDelegate.onFailedToDisplayDirectAd(GAMInterstitialCreativeAdapter.this);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                AdLog.d(LOG_TAG, "onAdShowedFullScreenContent");
                                if (mDelegate != null) {
                                    mDelegate.onDisplayedDirectAd(GAMInterstitialCreativeAdapter.this);
                                }
                            }

                            @Override
                            /**
                             * Called when user clicks the interstitial
                             */
                            public void onAdClicked() {
                                // Forwards the click to the adapter's own inherited onAdClicked
                                // handling.
                                GAMInterstitialCreativeAdapter.this.onAdClicked();
                            }
                        });
                    AdLog.d(LOG_TAG, "onAdLoaded");
                    if (mDelegate != null) {
                        mDelegate.onLoadedAd(GAMInterstitialCreativeAdapter.this);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // Builds one text line such as "domain: D, code: 3, message: M"; the default
                    // locale affects how the code digits are printed.
                    String error = String.format(Locale.getDefault(),
                            "domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage());
                    AdLog.e(LOG_TAG, "onAdFailedToLoad, error = " + error);
                    mAdManagerInterstitialAd = null;
                    if (mDelegate != null) {
                        mDelegate.onFailedToLoadAd(GAMInterstitialCreativeAdapter.this, error);
                    }
                }
            });
    }

    @Override
    public void destroyAd() {
        // Revenue data is cleared only when an ad was held; the base cleanup then always runs.
        if (mAdManagerInterstitialAd != null) {
            mAdManagerInterstitialAd = null;
            mRevenueData = null;
        }
        super.destroyAd();
    }

    // BEGIN GAM revenue reporting details
    @Override
    public String getNetworkName() {
        if (mAdManagerInterstitialAd != null) {
            // Same lookup as getNetworkType below but without the suffix.
            return super.getNetworkType(mAdManagerInterstitialAd.getResponseInfo().getMediationAdapterClassName());
        }
        return null;
    }

    @Override
    public String getNetworkRequestID() {
        if (mAdManagerInterstitialAd != null) {
            return mAdManagerInterstitialAd.getResponseInfo().getResponseId();
        }
        return null;
    }

    @Override
    public String getNetworkType() {
        if (mAdManagerInterstitialAd != null) {
            // A base type value X becomes "X:I12".
            return super.getNetworkType(mAdManagerInterstitialAd.getResponseInfo().getMediationAdapterClassName())
                    + ":I12";
        }
        return null;
    }

    @Override
    public void initializeAd() {
        initializeGAMInterstitial();
    }

    @Override
    public void loadAd(Context context) {
        AdLog.d(LOG_TAG, "loadAd");
        mContext = context;
        // With prebid enabled, the direct internalLoadAd path is not taken here.
        if (MeldelixAdsManager.isAmazonPrebidEnabled()) {
            mBiddingController = new BiddingController(this);
            mBiddingController.loadBids();
        } else {
            internalLoadAd();
        }
    }

    @Override
    public void loadAdForBidding(Map<String, String> bids) {
        // Nobody would receive the result, so no request is made. Unlike loadAd, this does not set
        // mContext, so it relies on an earlier loadAd call.
        if (mDelegate == null) {
            AdLog.e(LOG_TAG, "loadAdForConcurrentBidding, mDelegate " + "is null");
            return;
        }
        mGAMRequest = createGAMRequest(bids);
        load();
    }

    @Override
    public void loadBidsForAmazon(MeldelixGAMAmazonPrebidFetcher.FetcherCallback callback) {
        // The fetcher gets the slot type, ad unit id, request id and the context stored by loadAd,
        // and its result goes to the given callback.
        MeldelixGAMAmazonPrebidFetcher tamPrebidFetcher = new MeldelixGAMAmazonPrebidFetcher(getAdSlotType(),
                getVic(), getRequestId(), mContext);
        tamPrebidFetcher.performPrebidAdLoad(callback);
    }

    /**
     * Does nothing; interstitials are shown full screen through showDirectAd.
     */
    @Override
    public void showAd(AdContainer container) {
    }

    @Override
    /**
     * Called when the ad needs to be actually shown to the user.
     */
    public void showDirectAd(String adId) {
        AdLog.d(LOG_TAG, "showDirectAd");
        // When no ad is ready, the call is only logged and the delegate is not told.
        if (mAdManagerInterstitialAd != null) {
            mAdManagerInterstitialAd.show((Activity) mContext);
        } else {
            AdLog.d(LOG_TAG, "The interstitial ad wasn't ready yet.");
        }
    }
}
