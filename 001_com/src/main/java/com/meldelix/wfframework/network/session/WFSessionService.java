/*
 * Retrofit interface for session creation. Both methods POST to the same relative path,
 * sessions/create. loginUser sends credentials as a LoginRequest body, while loginZLiveSSO sends a
 * header plus a map body.
 */
package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf2.free.LoginRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WFSessionService
{
    @POST("sessions/create")
    Call<User> loginUser(@Body LoginRequest loginRequest);

    @POST("sessions/create")
    Call<User> loginZLiveSSO(@Header("X-Access-Network-Token") String token,
                                           @Body Map<String, Object> data);
}
