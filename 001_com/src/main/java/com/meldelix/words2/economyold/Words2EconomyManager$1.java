/*
 * Reacts to economy startup finishing by setting the no-ads IAP status and whether ads should show
 * in the user's preferences, then announcing ECONOMY_USERPREFS_READY on the event bus. On success
 * the status comes from the owning manager's ownership checks. On error the failure is reported
 * and every good is marked MECO_DID_NOT_START.
 */
package com.meldelix.words2.economyold;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.managers.Words2StoreManager;

/**
 * The manager's constructor registers this on EconomyStartupProcessor, so it keeps a back
 * reference to query ownership once startup reports back.
 */
final class Words2EconomyManager$1 implements StartupListener {
    final Words2EconomyManager manager;

    Words2EconomyManager$1(Words2EconomyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess() {
        Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
        // With no preferences yet, nothing is set and no ready event is sent.
        if (userPrefs != null) {
            if (this.manager.hasNoAdsIAP()) {
                userPrefs.setStatusOfIAP(Words2MecoGood.NO_ADS_IAP, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_SUCCESSFUL);
                userPrefs.updateShouldShowAds(false);
            } else {
                // Here hasNoAdsIAP was already false, so the combined check reduces to
                // hasUPPOrPaidSKU; ads show only when neither is owned.
                boolean hasNoUPPOrPaidSKU = !this.manager.hasUPPOrPaidSKUOrHasNoAdsIAP();
                if (hasNoUPPOrPaidSKU) {
                    userPrefs.setStatusOfIAP(Words2MecoGood.NO_ADS_IAP, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_ELIGIBLE);
                } else {
                    userPrefs.setStatusOfIAP(Words2MecoGood.NO_ADS_IAP, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_SUCCESSFUL);
                }
                userPrefs.updateShouldShowAds(hasNoUPPOrPaidSKU);
            }
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.ECONOMY_USERPREFS_READY));
        }
    }

    @Override
    public final void onError(EconomyErrorCode errorCode, String message) {
        Words2Application.getInstance().caughtException(new Throwable("Economy didnt start, errorCode: " + errorCode + " message: " + message));
        for (Words2MecoGood good : Words2MecoGood.values()) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().setStatusOfIAP(good, Words2StoreManager.IAPGameSettingsStatus.MECO_DID_NOT_START);
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.ECONOMY_USERPREFS_READY));
    }
}
