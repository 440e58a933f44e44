/*
 * Retrofit endpoint that POSTs a batch map, converted into the request body, to stats/batch and
 * expects no response body.
 */
package com.meldelix.wwf3.analytics.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WFTrackService {

    @POST("stats/batch")
    Call<Void> logEvents(@Body Map<String, Object> batchMap);
}
