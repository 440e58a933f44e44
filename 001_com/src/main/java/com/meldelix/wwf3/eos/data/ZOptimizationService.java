/*
 * Retrofit interface for the two EOS endpoints. Each POST sends the token in the Authorization
 * header and the request object as the serialized body, then parses the reply into the matching
 * response type.
 */
package com.meldelix.wwf3.eos.data;

import com.chartboost.heliumsdk.impl.vs1;
import com.chartboost.heliumsdk.impl.ws1;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ZOptimizationService {
    @POST("optimize/v3/assignments")
    Observable<EOSAssignUserResponse> fetchOptimizations(@Header("Authorization") String token, @Body vs1 fetchOptimizations);

    @POST("optimize/v3/events")
    Observable<EOSLogEventResponse> logEvents(@Header("Authorization") String token, @Body ws1 logEvents);
}
