/*
 * Retrofit interface that posts the event-batch map to the relative stats/batch path, with no
 * response body.
 */
package com.meldelix.wfframework.network.track;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface WFTrackService {
    @POST("stats/batch")
    Call<Void> logEvents(@Body Map<String, Object> body);
}
