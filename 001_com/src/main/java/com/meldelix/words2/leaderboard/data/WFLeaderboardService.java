/*
 * Retrofit interface with one call: an HTTP DELETE to leaderboard/remove_from_board, resolved
 * against the base URL, sending the flag as the opt_user_out query parameter and expecting no
 * response body.
 */
package com.meldelix.words2.leaderboard.data;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Query;

interface WFLeaderboardService {
    @DELETE("leaderboard/remove_from_board")
    Call<Void> optOutFromLeaderboard(@Query("opt_user_out") boolean optUserOut);
}
