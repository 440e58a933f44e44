/*
 * Declares the HTTP endpoints that WFUserProvider calls, as Retrofit annotations. Paths are
 * relative to the base URL the service is built with. @Query values become URL parameters and
 * @Path values fill the braces in the path. Call methods are enqueued by the provider, while
 * Observable and Single methods send only when subscribed.
 */
package com.meldelix.words2.user.data;
import com.meldelix.wwf3.user.data.EnabledLanguagesRequestBody;
import com.meldelix.wwf3.user.data.RegisterUserRequestBody;

import com.meldelix.wwf2.free.CreateWithNoCredsRequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

/**
 * Retrofit interface to define Words With Friends API calls
 */
interface WFUserService {
    // User
    @Deprecated
    @GET("users")
    Call<User> fetchUserWithIdCall(@Query("id") long id);

    /**
     * The same GET users?id= request as the deprecated Call version, but delivered as an
     * Observable.
     */
    @GET("users")
    Observable<User> fetchUserWithId(@Query("id") long id);

    @GET("users")
    Call<User> fetchUserWithUsername(@Query("name") String name);

    @GET("users/matching_fbids")
    Call<List<User>> fetchUsersMatchingFbIds(@Query("fb_ids") String fbIds, @Query("fields") String fields);

    /**
     * The boolean is written into the URL as any_game_type=true or any_game_type=false.
     */
    @GET ("users/matching_gwfids")
    Call<List<User>> fetchUsersMatchingGwfIds(@Query("gwf_ids") String gwfIds, @Query("any_game_type") boolean excludePlayerGame, @Query("fields") String fields);

    @GET ("users/matching_gwfids")
    Observable<List<User>> fetchUsersMatchingGwfIdsObservable(@Query("gwf_ids") String gwfIds, @Query("any_game_type") boolean excludePlayerGame, @Query("fields") String fields);

    @POST("users")
    Call<User> registerUser(@Query("hash") String hash, @Body RegisterUserRequestBody toBeSerialized);

    /**
     * The map is serialized as the whole request body. This is why callers wrap the user fields
     * under a "user" key.
     */
    @PUT("users/{userId}")
    Call<Void> setUserInfo(@Path("userId") long userId, @Body Map<String, Object> userDict);

    /**
     * Same URL and verb as setUserInfo, but the body is an EnabledLanguagesRequestBody built from
     * the language array.
     */
    @PUT("users/{userId}")
    Call<Void> setEnabledLanguages(@Path("userId") long userId, @Body EnabledLanguagesRequestBody toBeSerialized);

    @POST("users/accept_eula")
    Call<Void> acceptEula();

    @PUT("purchases/unregister")
    Call<Void> unregisterPurchase();

    @POST("users/create_with_no_creds")
    Call<User> createWithNoCreds(@Body CreateWithNoCredsRequestBody toBeSerialized);

    /**
     * The ids and category travel as query parameters even though this is a POST.
     */
    @POST("users/presence")
    Call<Map<String, Long>> fetchPresenceForUsers(@Query("snid") String category, @Query("ids") String gwfIds);

    @PUT("users/accept_igr/{game_name}")
    Single<Response<Void>> acceptInstantGameRules(@Path("game_name") String gameName);
}
