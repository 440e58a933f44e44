/*
 * Retrofit interface declaring the game endpoints that WFGameProvider calls, with paths relative
 * to the provider's base URL. Each method returns an unstarted Call, which the provider enqueues.
 */
package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.UpdateGameDataMapRequestBody;
import com.meldelix.wwf3.game.data.UpdateGameDataModelRequestBody;

import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface WFGameService {
    @GET("games/{game_id}")
    Call<Game> fetchGameWithId(@Path("game_id") long gameId);

    /**
     * poll_type is sent as a request header while every other argument is a query parameter;
     * games_since carries the date already formatted as a string.
     */
    @GET("games")
    Call<RemoteServiceSyncResult> fetchGamesWithPollType(
            @Header("poll_type") String pollType,
            @Query("game_type") String gameType,
            @Query("include_invitations") boolean includeInvitations,
            @Query("get_current_user") boolean include_current_user,
            @Query("games_since") String updated_since,
            @Query("moves_since") long moves_since,
            @Query("chat_messages_since") long chat_messages_since,
            @Query("presence_user_ids") String presence_user_ids,
            @Query("include_item_data") boolean includeItemData
            );

    @GET("games/show_multiple")
    Call<RemoteServiceResyncResult> fetchGamesWithGameIds(
            @Query("game_type") String gameType,
            @Query("include_over") int includeOver,
            @Query("game_ids") String gameIds);

    /**
     * The optional parameters are boxed so callers can pass null, which Retrofit leaves out of the
     * URL; this lets one endpoint serve user-id, account-id and random-opponent creation.
     */
    @POST("games")
    Call<Game> createGame(
            @Query("game_type") String gameType,
            @Query("create_type") String createType,
            @Query("create_sub_type") String createSubType,
            @Query("opponent_id") Long userId,
            @Query("opponent_meldelix_account_id") Long zAccountId,
            @Query("random_seed") Long randomSeed,
            @Query("previous_game_id") Long parentGameId,
            @Query("swap_creator") Boolean swapped,
            @Query("ts") Long serverTs,
            @Body CreateGameRequestBody createGameBody);

    @POST("games/{game_id}/nudge")
    Call<Void> nudgeGame(
            @Path("game_id") long gameId,
            @Query("game_type") String gameType);

    /**
     * Both overloads share method and path and differ only in body type, so the request body class
     * passed decides the JSON shape that is sent.
     */
    @PUT("games/{game_id}.json")
    Call<Game> updateGameData(@Path("game_id") long gameId, @Body UpdateGameDataMapRequestBody requestBody);

    @PUT("games/{game_id}.json")
    Call<Game> updateGameData(@Path("game_id") long gameId, @Body UpdateGameDataModelRequestBody requestBody);

}
