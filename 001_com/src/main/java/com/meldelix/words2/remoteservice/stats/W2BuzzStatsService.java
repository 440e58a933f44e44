/*
 * Retrofit interface for the per-user stats endpoints. All are GET requests that send the
 * requested stat names in the fields query parameter.
 */
package com.meldelix.words2.remoteservice.stats;

import com.meldelix.wwf3.user.data.UserStats;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface W2BuzzStatsService {
    @GET("/buzz/p13n/v1.1/{userId}/WordGame")
    Call<UserStats> fetchBigDataUserStats(@Path("userId") long userId, @Query("fields") String fields);

    /**
     * Each {userId} and {opponentId} placeholder gets the same value, e.g. 12 and 34 give
     * /buzz/p13n/v1.1/12,34/12,34/WordGame.
     */
    @GET("/buzz/p13n/v1.1/{userId},{opponentId}/{userId},{opponentId}/WordGame")
    Call<HashMap<String, UserStats>> fetchBigDataRivalryStats(@Path("userId") long userId, @Path("opponentId") long oppId, @Query("fields") String fields);

    @GET("/buzz/p13n/v1.1/{userIds}/WordGame")
    Call<HashMap<Long, UserStats>> fetchBigDataStatsForUsers(@Path("userIds") String userIds, @Query("fields") String fields);
}
