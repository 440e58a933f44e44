/*
 * Retrofit interface describing the three POST calls used for login, each returning a Call that
 * yields a User.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.user.data.User;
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

    /**
     * Same endpoint as loginUser, but the credential travels in a header and the body is a
     * free-form map.
     */
    @POST("sessions/create")
    Call<User> loginZLiveSSO(@Header("X-Access-Network-Token") String authenticationToken, @Body Map<String, Object> body);

    @POST("users/create_with_phone_auth")
    Call<User> loginFirebaseAuth(@Header("X-Access-Firebase-Token") String authenticationToken, @Body Map<String, Object> body);
}
