/*
 * Retrofit interface declaring three POST endpoints under log/v1/app/{app_id}. Each placeholder is
 * filled from the @Path argument with the same name. The body is serialized by the converter
 * factory given to WFLogProvider.
 */
package com.meldelix.words2.log.data;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

interface WFLogService {

    /**
     * Placeholders are bound by name, not position, so sn_id takes snid even though clientId comes
     * first in the parameters.
     */
    @POST("log/v1/app/{app_id}/perf/sn/{sn_id}/client/{client_id}/metrics")
    Observable<Response<Void>> logPerfEvents(@Path("app_id") int appId,
                                             @Path("client_id") int clientId,
                                             @Path("sn_id") String snid,
                                             @Body WFLogRequestBodyData.LogPerformanceRequest body);

    @POST("log/v1/app/{app_id}/level/{level}")
    Observable<Response<Void>> logEventSingle(@Path("app_id") int appId,
                                              @Body JsonObject body,
                                              @Path("level") String level);

    /**
     * Takes many entries in one body, unlike the single-level endpoint above.
     */
    @POST("log/v1/app/{app_id}/levels")
    Observable<Response<Void>> logEventBatched(@Path("app_id") int appId, @Body WFBatchedLogRequestBody body);
}
