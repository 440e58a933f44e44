/*
 * Retrofit interface for one GET request that creates a bot move for a game id; the response body
 * is discarded.
 */
package com.meldelix.wwf3.soloseries.data;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

interface W3SoloSeriesRequestService {

    @GET("games/create_bot_move")
    Observable<Response<Void>> createBotMove(@Query("game_id") long gameId);

}
