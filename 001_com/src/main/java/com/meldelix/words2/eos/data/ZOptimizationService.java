/*
 * Retrofit interface for the two EOS endpoints. Each POSTs a request body with an Authorization
 * header and returns an rx Observable of the response type.
 */
package com.meldelix.words2.eos.data;

import com.meldelix.wwf2.free.OptimizationAssignRequest;
import com.meldelix.wwf2.free.OptimizationLogEventsRequest;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ZOptimizationService {

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than the host root.
     */
    @POST("optimize/v3/assignments")
    Observable<EOSAssignUserResponse> fetchOptimizations(@Header("Authorization") String authHeader,
                                                         @Body OptimizationAssignRequest body);

    @POST("optimize/v3/events")
    Observable<EOSLogEventResponse> logEvents(@Header("Authorization") String authHeader,
                                              @Body OptimizationLogEventsRequest body);
}
