/*
 * Loads a Google Ad Manager rewarded ad for one line item, shows it with server-side verification
 * data, and passes its events and reward credit to the creative adapter delegate. loadAd builds a
 * request with no bids, stores the context and loads. onAdLoaded keeps the ad in mRewardedAd and
 * then attaches the paid-event listener and the full-screen callback. showDirectAd must follow a
 * successful load. It builds verification options from the currency reward and player id, reports
 * their sizes, sets them on the ad and shows it. Dismissal and destroyAd clear mRewardedAd.
 */
package com.meldelix.sdk.mobileads.gamintegration;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.GamRewardedPaidEventListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Locale;

public class GAMRewardedCreativeAdapter extends BaseGAMCreativeAdapter {

    public static final String LOG_TAG = "GAMRewardedCreativeAdapter";

    /**
     * Set by loadAd; showDirectAd casts it to Activity, so it must be one.
     */
    private Context mContext;

    /**
     * Null until onAdLoaded, and again after dismissal, after a load failure that has a delegate,
     * or after destroyAd; a show failure leaves it set.
     */
    public RewardedAd mRewardedAd;

    /**
     * The request from the latest loadAd, built without bid key-values.
     */
    private AdManagerAdRequest mGAMRequest;

    public GAMRewardedCreativeAdapter(LineItem line, CreativeAdapterDelegate delegate,
            AdReportService reportService, AdConfiguration adConfiguration) {
        super(line, delegate, reportService, adConfiguration);
    }

    /**
     * Built fresh on each show. The custom data comes from createCustomData(currencyReward) and
     * the user id from getPlayerId, both in the base class.
     */
    private ServerSideVerificationOptions createSSVOptions(String currencyReward) {
        String customData = createCustomData(currencyReward);
        String userId = getPlayerId();
        AdLog.d(LOG_TAG, "createSSVOptions: customData=" + customData
                + " and playerId=" + userId);
        return new ServerSideVerificationOptions.Builder()
                .setCustomData(customData)
                .setUserId(userId)
                .build();
    }

    @Override
    public void destroyAd() {
        // Revenue data is cleared only if an ad was held; the base cleanup always runs.
        if (mRewardedAd != null) {
            mRewardedAd = null;
            mRevenueData = null;
        }
        super.destroyAd();
    }

    // BEGIN GAM revenue reporting details
    @Override
    public String getNetworkName() {
        if (mRewardedAd != null) {
            return super.getNetworkType(mRewardedAd.getResponseInfo().getMediationAdapterClassName());
        }
        return null;
    }

    @Override
    public String getNetworkRequestID() {
        if (mRewardedAd != null) {
            return mRewardedAd.getResponseInfo().getResponseId();
        }
        return null;
    }

    @Override
    public String getNetworkType() {
        if (mRewardedAd != null) {
            // A base type value X becomes "X:RWD".
            return super.getNetworkType(mRewardedAd.getResponseInfo().getMediationAdapterClassName())
                    + ":RWD";
        }
        return null;
    }

    @Override
    public void loadAd(Context context) {
        if (mDelegate == null) {
            // No point in loading an ad if there's no one to tell about it.
            return;
        }
        AdLog.d(LOG_TAG, "loadAd");
        mContext = context;
        mGAMRequest = createGAMRequest(null);
        // The ad unit id is mContent.getVic(); the callbacks below arrive later.
        RewardedAd.load(mContext,
            mContent.getVic(),
            mGAMRequest,
            new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    AdLog.d(LOG_TAG, "onAdLoaded");
                    mRewardedAd = rewardedAd;
                    // The delegate hears of the load before the paid-event listener and the
                    // full-screen callback are attached.
                    if (mDelegate != null) {
                        mDelegate.onLoadedAd(GAMRewardedCreativeAdapter.this);
                    }
                    // Any Throwable from the paid-event listener setup is only logged, so the
                    // callback below is still attached.
                    try {
                        mRewardedAd.setOnPaidEventListener(new GamRewardedPaidEventListener(GAMRewardedCreativeAdapter.this));
                    } catch (Throwable e) {
                        AdLog.e(LOG_TAG, "Failed to invoke setOnPaidEventListener, e=" + e.getMessage());
                    }
                    mRewardedAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    AdLog.d(LOG_TAG, "onAdShowedFullScreenContent");
                                    if (mDelegate != null) {
                                        mDelegate.onDisplayedDirectAd(GAMRewardedCreativeAdapter.this);
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // mRewardedAd is not cleared here, so a later showDirectAd
                                    // call would use the same instance again.
                                    AdLog.e(LOG_TAG, "onAdFailedToShowFullScreenContent");
                                    if (mDelegate != null) {
                                        mDelegate.onFailedToDisplayDirectAd(GAMRewardedCreativeAdapter.this);
                                    }
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AdLog.d(LOG_TAG, "onAdDismissedFullScreenContent");
                                    // The delegate gets two calls, in this order: a close request,
                                    // then the closed notice.
                                    mRewardedAd = null;
                                    if (mDelegate != null) {
                                        mDelegate.onCreativeAdapterRequestClose(GAMRewardedCreativeAdapter.this);
                                        mDelegate.onDirectAdClosed(GAMRewardedCreativeAdapter.this);
                                    }
                                }

                                @Override
                                /**
                                 * Called when user clicks the rewardedAd
                                 */
                                public void onAdClicked() {
                                    GAMRewardedCreativeAdapter.this.onAdClicked();
                                }
                            });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    String error = String.format(Locale.getDefault(),
                            "domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage());
                    AdLog.e(LOG_TAG, "onAdFailedToLoad, error = " + error);
                    // Without a delegate it returns before clearing mRewardedAd, so any earlier ad
                    // stays held.
                    if (mDelegate == null) {
                        return;
                    }
                    mRewardedAd = null;
                    mDelegate.onFailedToLoadAd(GAMRewardedCreativeAdapter.this, error);
                }
            });
    }

    @Override
    public void showAd(AdContainer container) {
    }

    @Override
    /**
     * Called when the ad needs to be actually shown to the user.
     */
    public void showDirectAd(String currencyReward) {
        String adUnitId = mContent.getVic();
        AdLog.d(LOG_TAG, "showDirectAd: adUnitId=" + adUnitId);
        // When no ad is ready, the call is only logged; no options are built and no report is
        // sent.
        if (mRewardedAd != null) {
            ServerSideVerificationOptions ssvOption = createSSVOptions(currencyReward);
            // Only the lengths are reported, with 0 for null; for example, a 10-character player
            // id is sent as 10, together with the response id.
            mReportService.reportSSVOptions(getNetworkRequestID(),
                    ssvOption.getUserId() == null ? 0 : ssvOption.getUserId().length(),
                    ssvOption.getCustomData() == null ? 0 : ssvOption.getCustomData().length());
            // The options are set before show so that they apply to this impression.
            mRewardedAd.setServerSideVerificationOptions(ssvOption);
            mRewardedAd.show((Activity) mContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The RewardItem amount and type are not passed on; the delegate only
                        // learns that a credit was earned.
                        if (mDelegate != null) {
                            mDelegate.onIncentivizedAdCredit();
                        }
                    }
                });
        } else {
            AdLog.d(LOG_TAG, "The rewarded ad wasn't ready yet.");
        }
    }
}
