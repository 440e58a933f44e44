/*
 * Retrofit interface for the two stats GET endpoints. User ids arrive as one pre-joined string,
 * and the any_game_type boolean is sent as a query parameter.
 */
package com.meldelix.wfframework.network.stats;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.WFRivalryStats;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface WFStatsService
{
    /**
     * timeline carries every requested timeline in one comma-separated value, not one parameter
     * per timeline.
     */
    @GET("users/user_stats")
    Call<LongSparseArray<JSONObject>> fetchUserStats(@Query("user_ids") String arrayOfUserIds,
                                                     @Query("timeline") String timeline,
                                                     @Query("any_game_type") boolean anyGameType);

    @GET("users/user_rivalries")
    Call<LongSparseArray<WFRivalryStats>> fetchRivalryStats(@Query("user_ids") String arrayOfUserIds,
                               @Query("any_game_type") boolean anyGameType);
}
