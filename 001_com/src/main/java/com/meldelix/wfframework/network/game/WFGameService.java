/*
 * Describes the game REST endpoints as a Retrofit interface: each method maps to one HTTP verb and
 * relative path, and its annotated parameters become query values, headers, path segments or JSON
 * bodies. A returned Call does nothing until the caller executes or enqueues it, as WFGameProvider
 * does. The interface is package-private, so only code in this package can reference it directly.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf2.free.CreateGameBody;
import com.meldelix.wwf2.free.UpdateGameDataBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface WFGameService {

    /**
     * Every query argument is a boxed or String value that may be null, and Retrofit omits a query
     * whose value is null, so WFGameProvider uses this one endpoint for both targeted and
     * random-opponent creation.
     */
    @POST("games")
    Call<Game> createGame(@Query("game_type") String gameType,
                          @Query("create_type") String createType,
                          @Query("create_sub_type") String subCreateType,
                          @Query("opponent_id") Long userId,
                          @Query("random_seed") Long randomSeed,
                          @Query("previous_game_id") Long gameId,
                          @Body CreateGameBody gameBody);

    /**
     * poll_type travels as an HTTP header, not as a query parameter; the primitive booleans and
     * longs are always sent.
     */
    @GET("games")
    Call<RemoteServiceSyncResult> fetchGamesWithPollType(@Header("poll_type") String pollType,
                                                         @Query("game_type") String gameType,
                                                         @Query("include_invitations") boolean includeInvitations,
                                                         @Query("get_current_user") boolean getCurrentUser,
                                                         @Query("games_since") String gamesSince,
                                                         @Query("moves_since") long movesSince,
                                                         @Query("chat_messages_since") long chatMessagesSince,
                                                         @Query("presence_user_ids") String presenceUserIds,
                                                         @Query("include_item_data") boolean includeItemData);

    @GET("games/{game_id}")
    Call<Game> fetchGameWithId(@Path("game_id") long gameId);

    /**
     * game_ids expects the ids already joined into one string, such as 3,8,21.
     */
    @GET("games/show_multiple")
    Call<RemoteServiceResyncResult> fetchGamesWithGameIds(@Query("game_type") String gameType,
                                                          @Query("include_over") boolean includeOver,
                                                          @Query("game_ids") String gameIds);

    @POST("games/{game_id}/nudge")
    Call<Void> nudgeGame(@Path("game_id") long gameId,
                               @Query("game_type") String gameType);

    /**
     * Unlike the other paths, this one ends in .json and uses PUT, with the whole update as the
     * body.
     */
    @PUT("games/{game_id}.json")
    Call<Game> updateGameData(@Path("game_id") long gameId,
                                     @Body UpdateGameDataBody updateGameDataBody);

}
