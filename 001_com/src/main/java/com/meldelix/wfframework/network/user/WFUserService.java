/*
 * Retrofit interface for the user endpoints, using relative paths. @Query values are appended to
 * the URL, @Path fills {userId}, and @Body objects go through the converter.
 */
package com.meldelix.wfframework.network.user;

import com.meldelix.wfframework.datamodel.User;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface WFUserService {
    /**
     * The two lookups share GET users and are told apart only by the query key, id or name.
     */
    @GET("users") // IRemoteServiceCallback<User>
    Call<User> fetchUserWithId(@Query("id") long id);

    @GET("users") // IRemoteServiceCallback<User>
    Call<User> fetchUserWithUsername(@Query("name") String name);

    @GET("users/matching_gwfids") // IRemoteServiceCallback<List<User>>
    Call<List<User>> fetchUsersMatchingGwfIds(@Query("gwf_ids") String gwfIds,
                                              @Query("any_game_type") boolean anyGameType,
                                              @Query("fields") String fields);

    @GET("users/matching_fbids") // IRemoteServiceCallback<List<User>>
    Call<List<User>> fetchUsersMatchingFbIds(@Query("fb_ids") String fbIds,
                                              @Query("fields") String fields);

    @PUT("purchases/unregister") // IRemoteServiceCallback<Void>
    Call<Void> unregisterPurchase();

    /**
     * setUserInfo and setEnabledLanguages share this PUT path and differ only in body type. Both
     * declare a Void result, so only the HTTP status carries the outcome.
     */
    @PUT("users/{userId}") // IRemoteServiceCallback<Void>
    Call<Void> setUserInfo(@Path("userId") long userId, @Body Map<String, Object> user);

    @PUT("users/{userId}") // IRemoteServiceCallback<Integer>
    Call<Void> setEnabledLanguages(@Path("userId") long userId, @Body EnabledLanguagesRequestBody body);

    @POST("users/accept_eula") // IRemoteServiceCallback<Void>
    Call<Void> acceptEula();

    /**
     * Sends no body and expects a User in the response.
     */
    @POST("users/create_with_no_creds") // IRemoteServiceCallback<User>
    Call<User> createWithNoCreds();

    @POST("users") // IRemoteServiceCallback<User>
    Call<User> registerUser(@Body RegisterUserRequestBody body);
}
