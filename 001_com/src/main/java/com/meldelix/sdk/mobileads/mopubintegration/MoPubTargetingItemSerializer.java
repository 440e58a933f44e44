/*
 * Builds a MoPub targeting item from a JSON object by reading the keyword string under the "data"
 * key. It logs and returns null when the JSON is null or lacks that key.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import com.meldelix.sdk.mobileads.model.thirdpartytargeting.ThirdPartyTargetingItemSerializer;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONObject;

public class MoPubTargetingItemSerializer implements ThirdPartyTargetingItemSerializer {
    static final String ERROR_MESSAGE_NULL_JSON = "Failed to get MoPub keywords from null json";
    static final String ERROR_MESSAGE_MISSING_KEYWORDS_PREFIX = "Failed to get MoPub keywords from json ";
    public static final String KEYWORDS_KEY = "data";
    static final String LOG_TAG = MoPubTargetingItemSerializer.class.getSimpleName();

    @Override
    public MoPubTargetingItem fromJSON(JSONObject json) {
        MoPubTargetingItem item = null;
        if (json == null) {
            AdLog.e(LOG_TAG, ERROR_MESSAGE_NULL_JSON);
        } else {
            // The null fallback makes a missing key yield null rather than an empty string.
            String keywords = json.optString(KEYWORDS_KEY, null);
            if (keywords == null) {
                AdLog.e(LOG_TAG, ERROR_MESSAGE_MISSING_KEYWORDS_PREFIX + json);
            } else {
                item = new MoPubTargetingItem(keywords);
            }
        }
        // Null in both failure cases, so callers must check the result.
        return item;
    }
}
