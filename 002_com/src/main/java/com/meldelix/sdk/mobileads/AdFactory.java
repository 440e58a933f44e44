/*
 * Creates the ad objects an app shows, each tied to an Activity and slot names: banners and DAP
 * views bounded by a maximum width and height, interstitials, prestitials and rewarded ads, plus
 * custom content handed to a delegate. It also carries app-wide context parameters, paused state,
 * the configuration and the incentivized credit queue.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import com.meldelix.sdk.mobileads.customcontent.CustomContentDelegate;
import com.meldelix.sdk.mobileads.adengine.CompleteActivityListener;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

public interface AdFactory extends AdService {
    BannerView          createBannerView(Activity parentActivity, String slotName, int maxWidth, int maxHeight);
    DAPView             createDAPView(Activity parentActivity, String slotName, String dapParams, int maxWidth, int maxHeight);
    InterstitialAd      createInterstitialAd(Activity activity, String slotID);
    /**
     * Varargs form that takes several slot names for one interstitial, beside the single-slot
     * overload above.
     */
    InterstitialAd      createInterstitialAd(Activity parentActivity, String... slotNameArray);
    PrestitialAd		createPrestitialAd(Activity activity, String slotID);
    RewardedAd          createRewardedAd(Activity parentActivity, String slotName);
    void                loadCustomContent(Activity parentActivity, CustomContentDelegate listener, String adSlotName);
    void                startStandInAdLoad(Context context, AdsDelegate delegate);
    void                completeActivity(Context context, IncentivizedCredit incentivizedCredit, CompleteActivityListener listener);
    void                setAdEngineUrlOverride(String urlOverride);

    @Override
    void pause();
	@Override
	void resume();
	/**
	 * These three share their signatures with the matching global context methods of
	 * AdRemoteService.
	 */
	void			 addGlobalContextParameter(String dataKey, AdTargetingValue ctxValue);
	void			 removeGlobalContextParameter(String dataKey);
	void			 removeAllGlobalContextParameters();
	AdConfiguration            getConfiguration();
	IncentivizedCreditQueue    getIncentivizedCreditQueue();
	boolean 					isPaused();
	@Override
	void setAdsDelegate(AdsDelegate adsDelegate);
}
