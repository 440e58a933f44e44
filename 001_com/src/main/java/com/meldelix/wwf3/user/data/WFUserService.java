/*
 * Retrofit interface for the user endpoints. Each method maps to one HTTP request whose query,
 * path and body values come from its parameters, and the request runs when the returned Call is
 * executed or the Observable is subscribed.
 */
package com.meldelix.wwf3.user.data;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface WFUserService {

    /**
     * Same GET users request as fetchUserWithId, but it returns a Call instead of an Observable.
     */
    @Deprecated
    @GET("users")
    Call<User> fetchUserWithIdCall(@Query("id") long userId);

    @GET("users")
    Observable<User> fetchUserWithId(@Query("id") long userId);

    @GET("users")
    Call<User> fetchUserWithUsername(@Query("name") String username);

    /**
     * Both fbIds and fields are sent as one string each, so any list must be joined by the caller
     * before this call.
     */
    @GET("users/matching_fbids")
    Call<List<User>> fetchUsersMatchingFbIds(@Query("fb_ids") String fbIds,
                                             @Query("fields") String fields);

    @POST("users")
    Call<User> registerUser(@Query("hash") String hash,
                            @Body RegisterUserRequestBody registerUserRequestBody);

    @PUT("users/{userId}")
    Call<Void> setUserInfo(@Path("userId") long userId, @Body Map<String, Object> body);

    /**
     * Same PUT path as setUserInfo. Only the body type differs, so both requests go to the same
     * user resource.
     */
    @PUT("users/{userId}")
    Call<Void> setEnabledLanguages(@Path("userId") long userId, @Body EnabledLanguagesRequestBody body);

    @PUT("purchases/unregister")
    Call<Void> unregisterPurchase();
}
