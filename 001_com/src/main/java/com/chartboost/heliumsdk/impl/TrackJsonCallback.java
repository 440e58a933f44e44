/*
 * Retrofit callback for a tracking request. A successful HTTP response reports success to the
 * legacy command callback with the tracking data, while an unsuccessful response or a transport
 * failure reports a JSON error with the same data.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.wwf3.analytics.data.WFTrackProvider;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackJsonCallback implements Callback<Void> {
  public final LegacyZTrackRemoteServiceCommandCallback callback;
  public final Map trackingData;

  public TrackJsonCallback(WFTrackProvider $outer, LegacyZTrackRemoteServiceCommandCallback callback,
      Map trackingData) {
    this.callback = callback;
    this.trackingData = trackingData;
  }

  @Override
  public void onFailure(Call<Void> call, Throwable t) {
    callback.onJSONError(trackingData);
  }

  @Override
  public void onResponse(Call<Void> call, Response<Void> response) {
    // isSuccessful is true for status codes 200 through 299.
    if (response.isSuccessful()) {
      callback.onJSONSuccess(trackingData);
      return;
    } else {
      callback.onJSONError(trackingData);
      return;
    }
  }
}
