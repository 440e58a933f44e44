package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Stand-in for the ad-quality SDK's internal result callback (not in the first commit): a script's handler
 * of the commands sent to its run context (call), and the receiver of a looked-up value (onResult).
 * A subclass overrides the one its job uses.
 */
public abstract class ResultCallback {
    public JSONObject call(String command, JSONObject data) {
        return null;
    }

    public void onResult(String value) {
    }
}
