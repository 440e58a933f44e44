/*
 * Deferred task that sends a moves payload through the helper's mRNHelper as a "POST gwf/moves"
 * event. The JSON is serialized to a string only when run.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;

import org.json.JSONObject;

/**
 * Runnable that sends the 'POST gwf/moves' event with the given payload.
 */
public final class PostMovesEventRunnable implements Runnable {

    public final RNDataSyncHelper helper;
    public final JSONObject payload;

    public PostMovesEventRunnable(RNDataSyncHelper helper, JSONObject payload) {
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    public void run() {
        this.helper.mRNHelper.sendEvent("POST gwf/moves", this.payload.toString());
    }
}
