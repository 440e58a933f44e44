/*
 * Retrofit interface for the stats endpoints, relative to the provider's base URL. Single and
 * batch requests share the per-user path, and the rivalry path repeats both ids. Each request
 * passes the wanted stat names as a comma-separated "fields" query.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf3.user.data.UserStats;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface W2BuzzStatsService {

    @GET("buzz/p13n/v1.1/{userId}/WordGame")
    Call<UserStats> fetchBigDataUserStats(@Path("userId") long userId, @Query("fields") String fields);

    /**
     * Each placeholder appears twice. For userId 5 and opponentId 9, the path becomes
     * "buzz/p13n/v1.1/5,9/5,9/WordGame".
     */
    @GET("buzz/p13n/v1.1/{userId},{opponentId}/{userId},{opponentId}/WordGame")
    Call<HashMap<String, UserStats>> fetchBigDataRivalryStats(@Path("userId") long userId, @Path("opponentId") long opponentId, @Query("fields") String fields);

    /**
     * userIds must already be joined with commas, as in "12,34".
     */
    @GET("buzz/p13n/v1.1/{userIds}/WordGame")
    Call<HashMap<Long, UserStats>> fetchBigDataStatsForUsers(@Path("userIds") String userIds, @Query("fields") String fields, @Header("associatedRNEvent") String event);

    /**
     * This is the same endpoint as the batch call above, but without the event header.
     */
    @GET("buzz/p13n/v1.1/{userIds}/WordGame")
    Observable<HashMap<Long, UserStats>> fetchBigDataStatsForUsersObservable(@Path("userIds") String userIds, @Query("fields") String fields);
}
