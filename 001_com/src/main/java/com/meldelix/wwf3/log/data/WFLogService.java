/*
 * Retrofit endpoint definitions for the log backend, each a POST whose path embeds the app id and
 * whose body is one of the log payload types. Responses are typed Response<Void>, so callers see
 * only status and headers.
 */
package com.meldelix.wwf3.log.data;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface WFLogService {

    @POST("log/v1/app/{app_id}/levels")
    Observable<Response<Void>> logEventBatched(
            @Path("app_id") int appId,
            @Body WFBatchedLogRequestBody body);

    /**
     * The level argument goes into the URL path, so ZLogManager's batched sends post to
     * log/v1/app/{app_id}/level/default.
     */
    @POST("log/v1/app/{app_id}/level/{level}")
    Observable<Response<Void>> logEventSingle(
            @Path("app_id") int appId,
            @Body JsonObject data,
            @Path("level") String level);

    @POST("log/v1/app/{app_id}/perf/sn/{sn_id}/client/{client_id}/metrics")
    Observable<Response<Void>> logPerfEvents(
            @Path("app_id") int appId,
            @Path("client_id") int clientId,
            @Path("sn_id") String snId,
            @Body WFLogRequestBodyData.LogPerformanceRequest logOperationsRequest);
}
