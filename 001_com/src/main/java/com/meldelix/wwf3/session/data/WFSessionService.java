/*
 * Retrofit interface for session creation: both calls POST to sessions/create, and the SSO variant
 * adds the X-Access-Network-Token header and a map body.
 */
package com.meldelix.wwf3.session.data;

import com.chartboost.heliumsdk.impl.m12;
import com.meldelix.wwf3.user.data.User;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WFSessionService {

    @POST("sessions/create")
    Call<User> loginUser(@Body m12 user);

    @POST("sessions/create")
    Call<User> loginZLiveSSO(@Header("X-Access-Network-Token") String accessTokenNetwork,
                             @Body Map<String, Object> body);

}
