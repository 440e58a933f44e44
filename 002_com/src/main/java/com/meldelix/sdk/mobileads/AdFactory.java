package com.meldelix.sdk.mobileads;

import android.app.Activity;

/**
 * Creates each ad type for an activity and slot ID, and holds the global targeting parameters
 * shared by them.
 */
public interface AdFactory extends AdService {
    BannerView          createBannerView(Activity activity, String slotID);
    BannerController    createBannerViewDelegate(Activity activity, String slotID, AdContainer container);
    InterstitialAd      createInterstitialAd(Activity activity, String slotID);
    PrestitialAd		createPrestitialAd(Activity activity, String slotID);
    IncentivizedAd      createIncentivizedAd(Activity activity, String slotID);
    XPromoTicker        createXPromoTicker(Activity activity, String slotID);
    XPromoChiclets      createXPromoChiclets(Activity activity, String slotID);
    XPromoNewsTab       createXPromoNewsTab(Activity activity, String slotID);

    @Override
    void pause();
	@Override
	void resume();
	
	void			 addGlobalContextParameter(String dataKey, AdTargetingValue ctxValue);
	void			 removeGlobalContextParameter(String dataKey);
	void			 removeAllGlobalContextParameters();
	
	AdConfiguration            getConfiguration();
	IncentivizedAdCache        getIncentivizedAdCache();
	IncentivizedCreditQueue    getIncentivizedCreditQueue();
	MeldelixAdsManager.IncentivizedOptInValue     getIncentivizedOptIn();

	boolean 					isPaused();
	
	@Override
	void setAdsDelegate(AdsDelegate adsDelegate);
	
	void setIncentivizedOptIn(MeldelixAdsManager.IncentivizedOptInValue value);
}
