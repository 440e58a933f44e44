/*
 * Declares the Retrofit endpoints for player stats. Per-user stats come back as JSON objects keyed
 * by user id, and rivalry stats come from one path in two forms, a Retrofit Call or an RxJava
 * Observable.
 */
package com.meldelix.words2.stats.data;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

interface WFStatsService {
    /**
     * The user_ids query takes a single string, so callers must put all the ids into that one
     * value themselves.
     */
    @GET("users/user_stats")
    Call<Map<Long, JSONObject>> fetchUserStats(@Query("user_ids") String userIds,
                                               @Query("timeline") String timeline,
                                               @Query("any_game_type") boolean anyGameType);

    @GET("users/user_rivalries")
    Call<Map<Long, WFRivalryStats>> fetchRivalryStats(@Query("user_ids") String userIds, @Query("any_game_type") boolean anyGameTypes);

    @GET("users/user_rivalries")
    Observable<Map<Long, WFRivalryStats>> fetchRivalryStatsObservable(@Query("user_ids") String userIds, @Query("any_game_type") boolean anyGameTypes);
}
