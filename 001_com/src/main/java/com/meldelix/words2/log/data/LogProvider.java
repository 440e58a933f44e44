/*
 * Declares the three logging calls, for a metric batch, a single event with a level, and an event
 * batch. Each returns an Observable of a Retrofit response without a body.
 */
package com.meldelix.words2.log.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

public interface LogProvider {
    Observable<Response<Void>> logPerformanceBatch(@NonNull List<WFPerformanceMetric> metrics);
    /**
     * WFLogProvider puts level into the request path unchanged.
     */
    Observable<Response<Void>> logEventSingle(@NonNull JsonObject zlog, String level);
    Observable<Response<Void>> logEventBatch(@NonNull WFBatchedLogRequestBody body);
}
