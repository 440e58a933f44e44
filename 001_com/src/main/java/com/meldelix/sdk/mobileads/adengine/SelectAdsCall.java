/*
 * Builds a selectAds request that asks the ad engine to fill a list of ad slots. Each call carries
 * a request id, random unless one is supplied. The id goes into the context and is handed to
 * SelectAdsResult, so returned ads are tied to this request. getContext also attaches the pending
 * incentivized credits from PendingCreditStorage, filtered to the requested slots, and adds the
 * installed-games list in standalone mode. getParameters adds the slot names.
 */
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.config.ConfigHelper;
import com.meldelix.sdk.mobileads.json.JSONObjectBuilder;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief Represents AdEngine selectAds call.
 */
public class SelectAdsCall extends AdEngineMethodCall<SelectAdsResult>
{
    private static final String METHOD = "selectAds";

    private final JSONArray mSlotNames;
    private final String mRequestId;



    /**
     * @brief Public constructor for SelectAdsCall.
     * @param context Android context object
     * @param slotNames array of adSlotNames to be selected
     * @param clientId client id passed to the method call
     */
    public SelectAdsCall(Context context, List<String> slotNames, int clientId)
    {
        this(context, slotNames, UUID.randomUUID().toString(), clientId);
    }


    public SelectAdsCall(Context context, List<String> slotNames, String requestId, int clientId)
    {
        super(context, SelectAdsCall.METHOD, clientId);
        // Slot names are kept as a JSONArray, which serves both the request body and the by-index
        // matching of credits in getPendingCredits.
        this.mSlotNames = new JSONArray(slotNames);
        this.mRequestId = requestId;
    }


    @Override
    public JSONObject getContext()
        throws JSONException
    {
        JSONObject context = super.getContext();
        context.put(SelectAdsParameter.RequestId, this.mRequestId);
        // When getPendingCredits returns null, org.json's put removes the key, so the context
        // carries no grantPending entry at all.
        context.put(SelectAdsParameter.IncentivizedGrantPending, this.getPendingCredits());

        // The installed-games list is added only when ConfigHelper reports a standalone setup.
        if(ConfigHelper.isZAPCoreStandalone(this.mApplicationContext))
        {
            context.put(SelectAdsContextParameter.InstalledApps, ConfigHelper.getXPromoInstalledGames(this.mApplicationContext));
        }

        return context;
    }


    @Override
    public JSONObject getParameters()
        throws JSONException
    {
        JSONObject params = super.getParameters();
        params.put(SelectAdsParameter.AdSlotNames, this.mSlotNames);
        return params;
    }


    /**
     * @brief Gets all pending credits
     * @return JSONObject containing all pending credits, or null if there are none
     */
    public JSONObject getPendingCredits()
    {
        // nothing to put
        if(this.mSlotNames == null || this.mSlotNames.length() == 0)
        {
            return null;
        }

        // Reads the shared in-memory snapshot, so credits saved just before are included even if
        // they are not yet committed.
        List<IncentivizedCredit> pendingCredits = PendingCreditStorage.getSharedStorage(this.mApplicationContext).getPendingCredits();

        if(pendingCredits == null || pendingCredits.size() == 0)
        {
            return null;
        }

        JSONObjectBuilder creditsBuilder = new JSONObjectBuilder();

        for(IncentivizedCredit credit : pendingCredits)
        {
            // A credit lacking a slot name or an impression id cannot be matched, so it is
            // skipped.
            if(!TextUtils.isEmpty(credit.getAdSlotName()) && !TextUtils.isEmpty(credit.getImpressionId()))
            {
                // credit is valid and should be sent
                // only send credits for adSlotNames we're actually selecting.
                boolean sendCredit = false;

                for(int i = 0; i < this.mSlotNames.length(); i++)
                {
                    String adSlotName = this.mSlotNames.optString(i);

                    if(credit.getAdSlotName().equals(adSlotName))
                    {
                        sendCredit = true;
                        break;
                    }
                }

                if(sendCredit)
                {
                    // Groups impression ids by slot name. For example, slots [a, b] with credits
                    // (a, 1), (a, 2) and (c, 3) give {a: [1, 2]}; the c credit is left out because
                    // slot c is not being selected.
                    JSONArray adCredits = creditsBuilder.getJSONObject().optJSONArray(credit.getAdSlotName());

                    if(adCredits == null)
                    {
                        adCredits = new JSONArray();
                        creditsBuilder.put(credit.getAdSlotName(), adCredits);
                    }

                    adCredits.put(credit.getImpressionId());
                }
            }
        }

        // Returns null rather than an empty object when no credit matched, so the key is dropped
        // as described above.
        if(creditsBuilder.getJSONObject().length() > 0)
        {
            return creditsBuilder.getJSONObject();
        }

        return null;
    }


    @Override
    public SelectAdsResult createResult(SimpleHttpResponse httpResponse)
    {
        // Passes the same request id, so the parsed ads are tagged with it.
        return new SelectAdsResult(httpResponse, this.mRequestId);
    }
    
    /**
     * Enumeration of selectAds call parameters in the context object.
     *
     */
    public interface SelectAdsContextParameter
    {
        /**
         * Key names used in the request context; of these, this class sets only InstalledApps.
         */
        String MaxWaterfallLineItems = "client.maxWaterfallLineItems";
        String Serialized = "serialized";
        String RewardEnabled = "appClient.rewardEnabled";
        String InstalledApps = "user.gamelist";
        String UserAgent = "device.userAgent";
        String MadConfigurationVersion = "madConfiguration.version";
    }


    /**
     * Enumeration of selectAds call parameters.
     *
     */
    public interface SelectAdsParameter
    {
        String AdSlotNames = "adSlotNames";
        String RequestId = "requestId";
        String IncentivizedGrantPending = "incentivized.grantPending";
    }
}
