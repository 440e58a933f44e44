/*
 * Turns the data of a selectAds reply into a map from slot name to AdSlotResult. readAds(Object,
 * String) accepts only a JSONObject and returns an empty map for null or any other data. It first
 * fills the map from the adSlots array, then merges in the errors array, so an error can attach to
 * a slot that also returned ads. Every constructor stores the request id and parses the data at
 * construction time. The error-only constructor passes null data, so its map is empty.
 */
package com.meldelix.sdk.mobileads.adengine;

import android.util.Log;

import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief Represents result from selectAds call
 */
public class SelectAdsResult extends AdEngineResult
{
    private final Map<String, AdSlotResult> mAds;
    private final String mRequestId;

    public static final String LOG_TAG = "SelectAdsResult";


    public static HashMap<String, AdSlotResult> readAds(Object data, String requestId)
    {
        HashMap<String, AdSlotResult> ads = new HashMap<String, AdSlotResult>();
        JSONObject object;

        if(data instanceof JSONObject)
        {
            object = (JSONObject)data;
        }
        else
        {
            return ads;
        }

        // Order matters: readErrors looks up the entries created here and updates them rather than
        // replacing them.
        SelectAdsResult.readAds(object, requestId, ads);
        SelectAdsResult.readErrors(object, requestId, ads);

        return ads;
    }


    public static void readAds(JSONObject dataObject, String requestId, Map<String, AdSlotResult> ads)
    {
        JSONArray adSlots = dataObject.optJSONArray(SelectAdsResultKey.AdSlots);

        if(adSlots == null)
        {
            return;
        }

        // Each slot is parsed in its own try block, so a malformed entry, such as one without a
        // name, is logged and skipped while the others are kept.
        for(int i = 0; i < adSlots.length(); i++)
        {
            try
            {
                JSONObject adSlot = adSlots.getJSONObject(i);
                AdSlotResult result = new AdSlotResult();
                result.ads = LineItem.getAdsWithRequestId(adSlot, requestId);

                // ad is the first line item and lastAd the last; for a single item both refer to
                // the same object, and for an empty list neither is assigned.
                if(!result.ads.isEmpty())
                {
                    result.ad = result.ads.get(0);
                    result.lastAd = result.ads.get(result.ads.size() - 1);
                }

                result.adSlotName = adSlot.getString(SelectAdsResultKey.AdSlotName);
                result.requestId = requestId;
                // Missing retry and timeout settings default to false or zero.
                result.shouldRetryLoad = adSlot.optBoolean(SelectAdsResultKey.ShouldRetryLoad, false);
                result.loadTimeoutSeconds = adSlot.optLong(SelectAdsResultKey.LoadTimeoutSeconds, 0L);
                result.loadRetryDurationSeconds = adSlot.optLong(SelectAdsResultKey.LoadRetryDurationSeconds, 0L);
                result.loadRetryBackoffExponent = (float)adSlot.optDouble(SelectAdsResultKey.LoadRetryBackoffExponent, 0.0);

                // A repeated slot name overwrites the earlier entry.
                ads.put(result.adSlotName, result);
            }
            catch(JSONException e)
            {
                Log.e(SelectAdsResult.LOG_TAG, "Exception parsing AdSlotResults for request " + requestId, e);
            }
        }
    }

    
    public static void readErrors(JSONObject dataObject, String requestId, Map<String, AdSlotResult> ads)
    {
        JSONArray errors = dataObject.optJSONArray(SelectAdsResultKey.Errors);

        if(errors == null)
        {
            return;
        }

        for(int i = 0; i < errors.length(); i++)
        {
            try
            {
                JSONObject errorObj = errors.getJSONObject(i);
                String name = errorObj.getString(SelectAdsResultKey.ErrorAdSlotName);
                AdSlotResult result;

                // For example, if adSlots returned slot a and errors names a and b, then a keeps
                // its ads and gains the error text, while b gets a new result with only the error
                // fields.
                if(ads.containsKey(name))
                {
                    result = ads.get(name);
                }
                else
                {
                    result = new AdSlotResult();
                }

                result.requestId = requestId;
                result.adSlotName = name;
                result.errorMessage = errorObj.optString(SelectAdsResultKey.ErrorDescription);
                // Both error fields use optString, so an absent key yields an empty string instead
                // of an exception. A missing adSlotName, or an element that is not an object,
                // throws and skips the entry.
                result.serverUnfulfilledBitmask = errorObj.optString(SelectAdsResultKey.UnfulfilledCause);

                ads.put(name, result);
            }
            catch(JSONException e)
            {
                Log.e(SelectAdsResult.LOG_TAG, "Exception parsing AdSlotResult errors for request " + requestId, e);
            }
        }
    }


    public Map<String, AdSlotResult> getAds()
    {
        // Returns the map held by this result itself, so changes made by one caller are seen by
        // later callers.
        return this.mAds;
    }


    public String getRequestId()
    {
        return this.mRequestId;
    }

    /**
     * @brief Public constructor for the SelectAdsResult without data.
     * @param errorCode error code if applicable
     * @param errorMessage error message if applicable
     * @param requestId id of the selectAds request
     */
    public SelectAdsResult(String errorCode, String errorMessage, String requestId)
    {
        this(null, errorCode, errorMessage, requestId);
    }


    public SelectAdsResult(SimpleHttpResponse httpResponse, String requestId)
    {
        super(httpResponse);
        this.mRequestId = requestId;
        this.mAds = SelectAdsResult.readAds(this.getData(), this.mRequestId);
    }


    public SelectAdsResult(JSONObject data, String requestId)
    {
        this(data, null, null, requestId);
    }


    public SelectAdsResult(Object data, String errorCode, String errorMessage, String requestId)
    {
        super(data, errorCode, errorMessage);
        this.mRequestId = requestId;
        // The cast is to JSONObject, so null data still resolves to the two-argument readAds and
        // yields an empty map.
        this.mAds = SelectAdsResult.readAds((JSONObject)data, this.mRequestId);
    }
    
    /**
     * Enumeration of selectAds response keys.
     *
     */
    public interface SelectAdsResultKey
    {
        String AdSlotName = "name";
        String AdSlots = "adSlots";
        String Errors = "errors";
        String ErrorAdSlotName = "adSlotName";
        String ErrorDescription = "description";
        String UnfulfilledCause = "unfulfilledCause";
        String ErrorBackoffSeconds = "backoffSeconds";
        String ShouldRetryLoad = "shouldRetryLoad";
        String LoadTimeoutSeconds = "loadTimeoutSeconds";
        String LoadRetryDurationSeconds = "loadRetryDurationSeconds";
        String LoadRetryBackoffExponent = "loadRetryBackoffExponent";
    }
}
