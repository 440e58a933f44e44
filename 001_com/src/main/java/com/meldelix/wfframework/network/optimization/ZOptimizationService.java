package com.meldelix.wfframework.network.optimization;

import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The EOS optimization endpoints; the session's DAPI token goes in the Authorization header.
 */
public interface ZOptimizationService {

    /**
     * Paths are relative to the provider's base URL. Retrofit's Rx Observables are cold, so
     * nothing is sent until subscription.
     */
    @POST("optimize/v3/assignments")
    Observable<EOSAssignUserResponse> fetchOptimizations(@Header("Authorization") String authHeader,
                                                         @Body FetchOptimizationsRequestBody body);

    @POST("optimize/v3/events")
    Observable<EOSLogEventResponse> logEvents(@Header("Authorization") String authHeader,
                                              @Body LogEventsRequestBody body);
}
