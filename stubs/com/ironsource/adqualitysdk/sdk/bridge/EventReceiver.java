package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Stand-in for the ad-quality SDK's internal receiver of events as JSON (not in the first commit).
 */
public interface EventReceiver {
    void onEventReceived(JSONObject event);
}
