/*
 * Retrofit interface for the leaderboard endpoints, with paths relative to the client's base URL.
 */
package com.meldelix.wfframework.network.leaderboard;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

interface WFLeaderboardService {
    @GET("leaderboard/top")
    Call<LeaderboardData> fetchGlobalLeaderboard(@Query("count") int count, @Query("board") String board, @Query("locale") String locale);

    /**
     * ids is one comma-separated string; the Observable variant below calls the same path with the
     * same query.
     */
    @GET("leaderboard")
    Call<LeaderboardData> fetchLeaderboard(@Query("ids") String ids, @Query("board") String board, @Query("locale") String locale);

    @GET("leaderboard")
    Observable<LeaderboardData> fetchLeaderboardObservable(@Query("ids") String ids, @Query("board") String board, @Query("locale") String locale);

    /**
     * Sends a DELETE with the flag as the opt_user_out query parameter.
     */
    @DELETE("leaderboard/remove_from_board")
    Call<Void> optOutFromLeaderboard(@Query("opt_user_out") boolean optUserOut);
}
