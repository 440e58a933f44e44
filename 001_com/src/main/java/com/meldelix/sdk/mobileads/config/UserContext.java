package com.meldelix.sdk.mobileads.config;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.adquality.AdQualityAdapter;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.List;

/**
 * Holds user identifiers and custom targeting parameters for ad requests, and lets observers learn
 * when the player id changes.
 */
@SuppressWarnings({"UnusedDeclaration"})
public class UserContext {
    private static final String mLOG_TAG = UserContext.class.getSimpleName();
    private String alternatePlayerId = null;
    private MutableLiveData<String> mLiveData;

    /**
     * Custom targeting parameters currently set on this user context.
     */
    private final AdTargetingParameters mActiveParams;

    // Keys under which each setter stores its value in the active targeting parameters.
    public interface TargetingParameters {
        String AppNetworkUserId = "alternateUserId.appNetworkUserId";
        String FacebookId       = "alternateUserId.facebookId";
        String FacebookToken    = "alternateUserToken.facebookToken";
        String GwfId            = "alternateUserId.gwfId";
        String GwfToken         = "alternateUserToken.gwfToken";
        String PlayerId         = "alternateUserId.playerId";
        String ZLiveId          = "alternateUserId.zLiveId";
        String ZLiveToken       = "alternateUserToken.zliveToken";
        String UserAuthInfo     = "user.authInfo";
        String TargetingRewardEnabled = "appClient.rewardEnabled";
        String TargetingOptionalFeatures = "appClient.optionalFeatures";
    }

    /**
     * Default constructor
     */
    public UserContext() {
        mActiveParams = new AdTargetingParameters();
        // Created in the constructor so getOnChangedNotifier() never returns null.
        mLiveData = new MutableLiveData<>(); //Initialize the mutable live data
    }

    private void notifyObservers() {
        // postValue can be called from any thread. The empty string carries no data, so observers
        // should treat each emission only as a signal. Several posts made before the main thread
        // runs may reach observers as a single update.
        mLiveData.postValue("");
    }

    private boolean shouldUpdateAdQualityUserId() {
        // All four checks must pass. The adapter getter is called twice, so the null check covers
        // the first result only.
        return MeldelixAdsManager.wasStarted() && MeldelixAdsManager.getIsISAdQualityEnabled()
                && MeldelixAdsManager.getAdQualityAdapter() != null
                && MeldelixAdsManager.getAdQualityAdapter().getAqInitStatus() == AdQualityAdapter.AqInitStatus.SUCCESS;
    }

    public void addCustomTargetingParameter(String key, AdTargetingValue value) {
        AdLog.d(mLOG_TAG, "addCustomTargetingParameter called with key: " + key + "and value: " + value);
        mActiveParams.add(key, value);
    }

    /**
     * Get targeting the parameters.
     * @return AdTargetingParameters
     */
    public AdTargetingParameters getActiveParameters() {
        return this.mActiveParams;
    }

    /**
     * Returns the player id set through setPlayerId, or null if none is set.
     * @return the alternate player id
     */
    public String getAlternatePlayerId() {
        return this.alternatePlayerId;
    }

    /**
     * Get live data that developer can observe & get notified whenever the player id changes
     * @return MutableLiveData<String> Mutable pointer to live data ( developer should use to observe only )
     */
    public MutableLiveData<String> getOnChangedNotifier() {
        return this.mLiveData;
    }

    public void removeAllCustomTargetingParameters() {
        mActiveParams.removeAll();
    }

    public void removeCustomTargetingParameter(String key) {
        AdLog.d(mLOG_TAG, "removeCustomTargetingParameter called with key: " + key);
        mActiveParams.remove(key);
    }

    /**
     * Helper function to set App Network external ID; can be null
     * @param appNetworkUserId - App Network User ID
     */
    public void setAppNetworkUserId(String appNetworkUserId) {
        AdLog.d(mLOG_TAG, "setAppNetworkUserId called with appNetworkUserId: " + appNetworkUserId);
        // Only null removes the parameter. An empty string is stored as a value, unlike
        // setPlayerId.
        if (appNetworkUserId != null) {
            addCustomTargetingParameter(TargetingParameters.AppNetworkUserId, new AdTargetingValue(appNetworkUserId));
        } else {
            removeCustomTargetingParameter(TargetingParameters.AppNetworkUserId);
        }
    }

    /**
     * Helper function to set the Facebook ID; can be null
     * @param facebookId - Facebook Id
     */
    public void setFacebookId(String facebookId) {
        AdLog.d(mLOG_TAG, "setFacebookId called with facebookId: " + facebookId);
        if (facebookId != null) {
            addCustomTargetingParameter(TargetingParameters.FacebookId, new AdTargetingValue(facebookId));
        } else {
            removeCustomTargetingParameter(TargetingParameters.FacebookId);
        }
    }

    /**
     * Helper function to set the Facebook Token; can be null
     * @param facebookToken - Facebook Token
     */
    public void setFacebookToken(String facebookToken) {
        // Tokens are masked in the log and ids are not.
        AdLog.d(mLOG_TAG, "setFacebookToken called with facebookToken: " + (facebookToken != null ? "***" : "null"));
        if (facebookToken != null) {
            addCustomTargetingParameter(TargetingParameters.FacebookToken, new AdTargetingValue(facebookToken));
        } else {
            removeCustomTargetingParameter(TargetingParameters.FacebookToken);
        }
    }

    /**
     * Helper function to set GWF ID; can be null
     * @param gwfId - GWF Id
     */
    public void setGwfId(String gwfId) {
        AdLog.d(mLOG_TAG, "setGwfId called with gwfId: " + gwfId);
        if (gwfId != null) {
            addCustomTargetingParameter(TargetingParameters.GwfId, new AdTargetingValue(gwfId));
        } else {
            removeCustomTargetingParameter(TargetingParameters.GwfId);
        }
    }

    /**
     * Helper function to set GWF Token; can be null
     * @param gwfToken - GWF Token
     */
    public void setGwfToken(String gwfToken) {
        AdLog.d(mLOG_TAG, "setGWFToken called with gwfToken: " + (gwfToken != null ? "***" : "null"));
        if (gwfToken != null) {
            addCustomTargetingParameter(TargetingParameters.GwfToken, new AdTargetingValue(gwfToken));
        } else {
            removeCustomTargetingParameter(TargetingParameters.GwfToken);
        }
    }

    /**
     * Sets the optional features the app supports; null removes them
     * @param optionalFeatures List<String> optionalFeatures
     */
    public void setOptionalFeatures(List<String> optionalFeatures) {
        AdLog.d(mLOG_TAG, "setOptionalFeatures called with optionalFeatures: " + optionalFeatures);
        if (optionalFeatures != null) {
            addCustomTargetingParameter(TargetingParameters.TargetingOptionalFeatures, new AdTargetingValue(optionalFeatures));
        } else {
            removeCustomTargetingParameter(TargetingParameters.TargetingOptionalFeatures);
        }
    }

    /**
     * Helper function to identify the player to the Ad Service.
     * An empty or null id clears it. Observers of getOnChangedNotifier() are notified.
     * @param playerId - Player Id
     */
    public void setPlayerId(String playerId) {
        AdLog.d(mLOG_TAG, "setPlayerId called with playerId: " + playerId);
        // TextUtils.isEmpty treats null and "" alike, so either one clears the player id.
        if (!TextUtils.isEmpty(playerId)) {
            alternatePlayerId = playerId;
            addCustomTargetingParameter(TargetingParameters.PlayerId, new AdTargetingValue(playerId));
        } else {
            alternatePlayerId = null; //Set it to null when input is null or empty
            removeCustomTargetingParameter(TargetingParameters.PlayerId);
        }
        // update the ad quality user ID with the new player ID
        if (shouldUpdateAdQualityUserId()) {
            // Receives the raw argument, which is null or empty when the id was just cleared.
            MeldelixAdsManager.getAdQualityAdapter().changeUserId(playerId);
        }
        // Fires on every call, even when the id is unchanged or was already cleared.
        notifyObservers();
    }

    /**
     *
     * @param enabled - true adds the reward enabled targeting parameter, false removes it
     */
    public void setRewardEnabled(boolean enabled) {
        AdLog.d(mLOG_TAG, "setTargetingRewardEnabled called with targetingRewardEnabled: " + enabled);
        // False is never stored as a value. The key is simply absent.
        if (enabled) {
            addCustomTargetingParameter(TargetingParameters.TargetingRewardEnabled, new AdTargetingValue(enabled));
        } else {
            removeCustomTargetingParameter(TargetingParameters.TargetingRewardEnabled);
        }
    }

    /**
     * Sets the user auth info as "provider:appId:zid"; removes it when any part is empty
     * @param provider first part of the Auth Info
     * @param appId second part of the Auth Info
     * @param zid third part of the Auth Info
     **/
    public void setUserAuthInfo(String provider, String appId, String zid) {
        // Only the third part is masked. The provider and appId are logged as given.
        AdLog.d(mLOG_TAG, "setUserAuthInfo called with snId: " + provider
                + ", snZid: " + appId + ", snAuthToken: " + (zid != null ? "***" : "null"));
        // Any null or empty part removes the stored auth info, so a partial update clears it
        // rather than keeping an older value.
        if (!TextUtils.isEmpty(provider) &&
                !TextUtils.isEmpty(appId) &&
                !TextUtils.isEmpty(zid)) {
            String key = CommonUtils.concatFiveStrings(provider, ":", appId, ":", zid);
            addCustomTargetingParameter(TargetingParameters.UserAuthInfo, new AdTargetingValue(key));
        } else {
            removeCustomTargetingParameter(TargetingParameters.UserAuthInfo);
        }
    }

    /**
     * Helper function to set Z-Live ID; can be null
     * @param zLiveId - Z-Live Id
     */
    public void setZLiveId(String zLiveId) {
        AdLog.d(mLOG_TAG, "setZLiveId called with zLiveId: " + zLiveId);
        if (zLiveId != null) {
            addCustomTargetingParameter(TargetingParameters.ZLiveId, new AdTargetingValue(zLiveId));
        } else {
            removeCustomTargetingParameter(TargetingParameters.ZLiveId);
        }
    }

    /**
     * Helper function to set Z-Live Token; can be null
     * @param zLiveToken - Z-Live Token
     */
    public void setZLiveToken(String zLiveToken) {
        AdLog.d(mLOG_TAG, "setZLiveToken called with zLiveToken: " + (zLiveToken != null ? "***" : "null"));
        if (zLiveToken != null) {
            addCustomTargetingParameter(TargetingParameters.ZLiveToken, new AdTargetingValue(zLiveToken));
        } else {
            removeCustomTargetingParameter(TargetingParameters.ZLiveToken);
        }
    }
}
