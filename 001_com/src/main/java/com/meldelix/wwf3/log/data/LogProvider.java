/*
 * Contract for sending logs to the log backend: a batched event body, one event object with its
 * level, or a batch of performance metrics. Each call returns the raw HTTP response as an
 * Observable.
 */
package com.meldelix.wwf3.log.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

public interface LogProvider {

    Observable<Response<Void>> logEventBatch(@NonNull WFBatchedLogRequestBody body);

    Observable<Response<Void>> logEventSingle(@NonNull JsonObject data, String level);

    Observable<Response<Void>> logPerformanceBatch(@NonNull List<WFPerformanceMetric> metrics);
}
