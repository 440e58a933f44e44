/*
 * Builds the rewardedAdComplete request that reports a finished rewarded ad so its credit can be
 * verified. The base call supplies the method name and the client id read from MeldelixAdsManager.
 * getParameters extends the base parameters with a customData object built from the credit, the ad
 * unit and the current player. createResult wraps the reply in a RewardGrantVerificationResult.
 */
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;

import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief Represents AdEngine rewardedAdComplete call.
 */
public class RewardGrantVerificationCall extends AdEngineMethodCall
{
    private static final String CUSTOM_DATA = "customData";
    private static final String REWARDED_AD_COMPLETE = "rewardedAdComplete";

    public static final int RETRY_LIMIT = 4;

    private IncentivizedCredit mCredit;
    private String mAdUnitId;


    /**
     * @brief Public constructor RewardGrantVerificationCall.
     * @param context Android Context object
     * @param credit IncentivizedCredit to verify
     * @param adUnitId ad unit id
     */
    public RewardGrantVerificationCall(Context context, IncentivizedCredit credit, String adUnitId)
    {
        super(context, RewardGrantVerificationCall.REWARDED_AD_COMPLETE, MeldelixAdsManager.getInstance().getClientParameters().getClientId());
        this.mCredit = credit;
        this.mAdUnitId = adUnitId;
    }


    /**
     * @brief Creates customData json object.
     * @return Json object for customData
     * @throws JSONException
     */
    private JSONObject customData()
        throws JSONException
    {
        JSONObject customData = new JSONObject();
        // The app id is sent as a number, so the configured value must be a decimal integer
        // string; otherwise parseInt throws NumberFormatException.
        customData.put("appId", Integer.parseInt(MeldelixAdsManager.getInstance().getClientParameters().getAppId()));
        customData.put("playerId", MeldelixAdsManager.getInstance().getAlternatePlayerId());
        // A null credit or ad unit id is sent as JSON null; the keys are still present.
        customData.put("surfaceName", this.mCredit != null ? this.mCredit.getSurfaceName() : JSONObject.NULL);
        customData.put("rewardClaim", this.mCredit != null ? this.mCredit.getRewardClaim() : JSONObject.NULL);
        customData.put("rewardClaimSignature", this.mCredit != null ? this.mCredit.getRewardClaimSignature() : JSONObject.NULL);
        customData.put("adUnitId", this.mAdUnitId != null ? this.mAdUnitId : JSONObject.NULL);
        // Taken each time getParameters runs, so a rebuilt request carries a fresh time.
        customData.put("timestamp", System.currentTimeMillis());

        return customData;
    }


    @Override
    public JSONObject getParameters()
        throws JSONException
    {
        JSONObject params = super.getParameters();
        params.put(RewardGrantVerificationCall.CUSTOM_DATA, this.customData());
        return params;
    }


    @Override
    public RewardGrantVerificationResult createResult(SimpleHttpResponse httpResponse)
    {
        return new RewardGrantVerificationResult(httpResponse);
    }
}
