/*
 * Declares the Retrofit endpoint that posts a move as a JSON-style parameter map.
 */
package com.meldelix.words2.move.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface WFMoveService {
  @POST("moves")
  Call<Move> sendMove(@Body Map<String, Object> params);
}
