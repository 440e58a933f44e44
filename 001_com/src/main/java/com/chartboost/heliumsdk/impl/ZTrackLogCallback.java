package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.wwf3.analytics.data.WFTrackProvider;

import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the sent events back to the ZTrack callback once the batch request is over: a 2xx
 * response ends in onJSONSuccess, a non-2xx status and a network failure both in onJSONError.
 */
public final class ZTrackLogCallback implements Callback<Void> {
    public final WFTrackProvider trackProvider;
    public final LegacyZTrackRemoteServiceCommandCallback callback;
    public final Map<String, JSONArray> eventsSent;

    public ZTrackLogCallback(WFTrackProvider trackProvider, LegacyZTrackRemoteServiceCommandCallback callback, Map<String, JSONArray> eventsSent) {
        this.trackProvider = trackProvider;
        this.callback = callback;
        this.eventsSent = eventsSent;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // isSuccessful is true only for status 200 to 299. Any other status reports the same
        // events through onJSONError.
        if (response.isSuccessful()) {
            this.callback.onJSONSuccess(this.eventsSent);
        } else {
            this.callback.onJSONError(this.eventsSent);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // Covers failures that produced no response; the same events are handed back as an error.
        this.callback.onJSONError(this.eventsSent);
    }
}
