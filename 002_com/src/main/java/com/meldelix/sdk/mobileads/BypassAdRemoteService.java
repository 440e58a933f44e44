/*
 * Lets an ad request skip the ad server for a single slot. selectAds first looks in default shared
 * preferences for a fallback config stored under the slot name. If the configuration allows it,
 * only one slot is requested and a config exists, selectAds reads that JSON and checks it. It then
 * picks a bundled raw response template by slot type, fills in its placeholders and parses the
 * result into an AdModel. Otherwise the request goes to the parent service. On the fallback path,
 * both success and each failure are reported through informListener, which hands the callback to
 * runOnMainThread.
 */
package com.meldelix.sdk.mobileads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meldelix.sdk.MeldelixApplicationHelper;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The purpose of this adapter is to be able to bypass our existing servers.
 * It will simulate as if the SDK got an AdSlot for a specific response
 * from our normal server.
 */
public class BypassAdRemoteService extends DefaultAdRemoteService
{
    private static final String LOG_TAG = BypassAdRemoteService.class.getSimpleName();

    // All constants that are being used to replace elements in the templates.
    public static final String RESPONSE_TEMPLATE_KEY_IMPRESSION_ID      = "__IMPRESSION_ID__";
    public static final String RESPONSE_TEMPLATE_KEY_CLIENT_ID          = "__CLIENT_ID__";
    public static final String RESPONSE_TEMPLATE_KEY_BURSTLY_PUB_ID     = "__BURSTLY_PUBLISHER_ID__";
    public static final String RESPONSE_TEMPLATE_KEY_BURSTLY_ZONE_ID    = "__BURSTLY_ZONE_ID__";
    public static final String RESPONSE_TEMPLATE_KEY_AD_SLOT            = "__AD_SLOT__";
    public static final String RESPONSE_TEMPLATE_KEY_CREATIVE_ID        = "__CREATIVE_ID__";
    public static final String RESPONSE_TEMPLATE_KEY_LINE_ITEM_ID       = "__LINE_ITEM_ID__";

    BypassAdRemoteService(AdClientStorageService clientStorageService, AdConfiguration config, String adEngineUrlOverride)
    {
        super(clientStorageService, config, adEngineUrlOverride);
    }

    @Override
    public void selectAds(final List<String> slotNames, final String requestId, final AdTargetingParameters targetingParameters, final SelectAdsListener listener)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        // The first name is read before the size check, so slotNames must hold at least one entry.
        // With two or more slots, the fallback is skipped and the parent handles the whole list.
        final String adSlotName = slotNames.get(0);

        // The key is "com.meldelix.ads.burstlyFallback." plus the slot name. The value is JSON with
        // pubId, zoneId, creativeId, lineItemId and adSlotType.
        String burstlyFallbackConfig = preferences.getString("com.meldelix.ads.burstlyFallback." + adSlotName, null);

        // All three conditions must hold. A missing preference value, a disabled flag or a
        // multi-slot request all go to super.selectAds in the else branch.
        if (mConfiguration.shouldUseBurstlyWithoutZade()
                && slotNames.size() <= 1
                && burstlyFallbackConfig != null)
        {
            String responseString;

            // The result carries the slot name and request id from the start, so every failure
            // report below still tells the listener which request it belongs to.
            final SelectAdsResult adsResult = new SelectAdsResult();
            adsResult.adSlotName = adSlotName;
            adsResult.requestId = requestId;

            String burstlyPublisherId;
            String burstlyZoneId;
            long creativeId;
            long lineItemId;
            AdModel.AdSlotType adSlotType;
            // Declared outside the try so the validation message below can print the parsed
            // config. It is always set once parsing has succeeded.
            JSONObject fallbackConfigJson = null;
            try
            {
                // getString and getLong throw JSONException when a key is missing or has the wrong
                // type, so any absent field ends in the catch below as an InvalidAd result.
                fallbackConfigJson = new JSONObject(burstlyFallbackConfig);
                burstlyPublisherId = fallbackConfigJson.getString("pubId");
                burstlyZoneId = fallbackConfigJson.getString("zoneId");
                creativeId = fallbackConfigJson.getLong("creativeId");
                lineItemId = fallbackConfigJson.getLong("lineItemId");
                adSlotType = AdModel.AdSlotType.getByKey(fallbackConfigJson.getString("adSlotType"));
            }
            catch (JSONException jsonEx)
            {
                // report the invalid fallback config to the listener
                adsResult.errorMessage = jsonEx.getMessage();
                adsResult.failureCause = AdEvent.FailureCause.InvalidAd;
                informListener(listener, adsResult);
                return;
            }

            // just make sure everything was set up correctly
            if (TextUtils.isEmpty(burstlyPublisherId)
                    || TextUtils.isEmpty(burstlyZoneId)
                    || creativeId == 0L
                    || lineItemId == 0L
                    || (adSlotType != AdModel.AdSlotType.Banner
                            && adSlotType != AdModel.AdSlotType.Interstitial))
            {
                // Zero counts as unset for the ids. For example, a config with creativeId 0 is
                // rejected here even though it parsed. Any slot type other than Banner or
                // Interstitial, including null, is also rejected.
                adsResult.errorMessage = "One or more fallback config values were not set correctly: " + fallbackConfigJson.toString();
                adsResult.failureCause  = AdEvent.FailureCause.InvalidAd;
                informListener(listener, adsResult);
                return;
            }

            // Because of the check above, only Banner or Interstitial reach this switch, so
            // responseString is non-null when the replacements run.
            switch (adSlotType)
            {
                case Banner:
                    responseString = ZMobileAdUtils.readRawTextFile(mContext, R.raw.select_ads_resp_burstly_ban);
                    break;
                case Interstitial:
                    responseString = ZMobileAdUtils.readRawTextFile(mContext, R.raw.select_ads_resp_burstly_i12);
                    break;
                default:
                    // not reached after the check above
                    responseString = null;
                    break;
            }

            // String.replace swaps every occurrence of each placeholder. The impression id
            // placeholder takes the request id, and the client id comes from
            // MeldelixApplicationHelper.
            responseString = responseString.replace(RESPONSE_TEMPLATE_KEY_BURSTLY_PUB_ID, burstlyPublisherId);
            responseString = responseString.replace(RESPONSE_TEMPLATE_KEY_BURSTLY_ZONE_ID, burstlyZoneId);
            responseString = responseString.replace(RESPONSE_TEMPLATE_KEY_AD_SLOT, adSlotName);
            responseString = responseString.replace(RESPONSE_TEMPLATE_KEY_CREATIVE_ID, String.valueOf(creativeId));
            responseString = responseString.replace(RESPONSE_TEMPLATE_KEY_LINE_ITEM_ID, String.valueOf(lineItemId));
            responseString = responseString.replace(RESPONSE_TEMPLATE_KEY_IMPRESSION_ID, requestId);
            responseString = responseString.replace(RESPONSE_TEMPLATE_KEY_CLIENT_ID, String.valueOf(MeldelixApplicationHelper.getClientId()));

            AdModel adModel = null;
            try
            {
                // The filled template must be a JSON object with an adSlots array. Only its first
                // entry becomes the model, built with the configured banner rotation and
                // prestitial load intervals.
                JSONObject response = new JSONObject(responseString);
                JSONArray adSlotsArray = response.getJSONArray("adSlots");
                adModel = new AdModel(adSlotsArray.getJSONObject(0), requestId,
                        mConfiguration.getDefaultBannerRotationInterval(),
                        mConfiguration.getDefaultPrestitialLoadIntervalSeconds());
            }
            catch (JSONException jsonEx)
            {
                adsResult.errorMessage = "Error parsing ad template: " + jsonEx.getMessage();
                adsResult.failureCause  = AdEvent.FailureCause.InvalidAd;
                informListener(listener, adsResult);
                return;
            }

            // The same model fills both the single ad field and a one-element immutable list.
            adsResult.ad = adModel;
            adsResult.ads = Collections.<AdModel>singletonList(adModel);

            informListener(listener, adsResult);
        }
        else
        {
            // Normal server path, used whenever the fallback conditions above are not all met.
            super.selectAds(slotNames, requestId, targetingParameters, listener);
        }
    }

    private void informListener(final SelectAdsListener listener, final SelectAdsResult adsResult)
    {
        // A null listener means the result, success or failure, is silently dropped.
        if (listener != null)
        {
            runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // The single result is wrapped in a one-element list, matching the shape of
                    // the multi-slot callback.
                    listener.onSelectAdsComplete(adsResult.requestId, Collections.<SelectAdsResult>singletonList(adsResult));
                }
            });
        }
    }
}
